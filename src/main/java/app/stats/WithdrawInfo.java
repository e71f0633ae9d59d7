/*
 * Withdrawal request body holding account, holder name, pay type, third-party account type,
 * personal ID, amount, redeem type, remark and phone, all set by callers. Only currencyType has a
 * default, which is 0.
 */
package app.stats;

import app.net.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class WithdrawInfo extends BaseRequest {
    @SerializedName("account")
    public String account;
    @SerializedName("name")
    public String name;
    @SerializedName("payType")
    public String payType;
    @SerializedName("currencyType")
    public int currencyType = 0;
    @SerializedName("disanfangzhanghuleixing")
    public String thirdPartyAccountType;
    @SerializedName("gerenshibiehao")
    public String personalId;
    @SerializedName("duoshao")
    public double amount;
    @SerializedName("redeemType")
    public int redeemType;
    @SerializedName("remark")
    public String remark;
    @SerializedName("phone")
    public String phone;
}
