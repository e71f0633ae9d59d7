package app.model;

import l9.b_2;

public class LimitConfig {
    @b_2("packageName")
    public String packageName;
    @b_2("target")
    public int target;
    @b_2("lessSeconds")
    public int lessSeconds;
    @b_2("jumpRate")
    public float jumpRate;
    @b_2("firstTarget")
    public int firstTarget;
    @b_2("displayMax")
    public int displayMax;
}
