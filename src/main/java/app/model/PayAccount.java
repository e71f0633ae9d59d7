/*
 * Request body that carries one pay account string, set by the constructor, as a BaseRequest
 * subclass.
 */
package app.model;

import app.net.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class PayAccount extends BaseRequest {
    @SerializedName("payAccount")
    public String payAccount;

    public PayAccount(String payAccount) {
        this.payAccount = payAccount;
    }
}
