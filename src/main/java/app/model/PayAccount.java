package app.model;

import app.net.BaseRequest;
import l9.b_2;

public class PayAccount extends BaseRequest {
    @b_2("payAccount")
    public String payAccount;

    public PayAccount(String payAccount) {
        this.payAccount = payAccount;
    }
}
