package app.model;

import l9.b_2;

public class TrackingCallbacks {
    @b_2("impCallback")
    public String[] impCallbacks;
    @b_2("clickCallback")
    public String[] clickCallbacks;
}
