package app.model;

import l9.b_2;

public class PopupInfo {
    @b_2("title")
    public String title;
    @b_2("content")
    public String content;
    @b_2("action")
    public int action;
    @b_2("target")
    public int target;
    @b_2("duration")
    public double duration;
}
