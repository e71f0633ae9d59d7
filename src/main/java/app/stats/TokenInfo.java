package app.stats;

import app.net.BaseRequest;
import l9.b_2;

public class TokenInfo extends BaseRequest {
    @b_2("appid")
    public String appId;
    @b_2("tk")
    public String token;
}
