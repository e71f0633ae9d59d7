package app.model;

import network.ResultCallback;
import l9.b_2;

public class RewardInfo {
    @b_2("closeCallback")
    public ResultCallback closeCallback;
    @b_2("reward")
    public double reward;
    @b_2("source")
    public String source;
    @b_2("title")
    public String title;
}
