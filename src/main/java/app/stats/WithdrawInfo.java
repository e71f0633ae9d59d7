package app.stats;

import app.net.BaseRequest;
import l9.b_2;

public class WithdrawInfo extends BaseRequest {
    @b_2("account")
    public String account;
    @b_2("name")
    public String name;
    @b_2("payType")
    public String payType;
    @b_2("currencyType")
    public int currencyType = 0;
    @b_2("disanfangzhanghuleixing")
    public String thirdPartyAccountType;
    @b_2("gerenshibiehao")
    public String personalId;
    @b_2("duoshao")
    public double amount;
    @b_2("redeemType")
    public int redeemType;
}
