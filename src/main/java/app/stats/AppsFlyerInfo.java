package app.stats;

import app.net.BaseRequest;
import l9.b_2;

public class AppsFlyerInfo extends BaseRequest {
    @b_2("appsflyerID")
    public String appsFlyerId;
}
