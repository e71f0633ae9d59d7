package app.model;

import l9.b_2;

public class Receipt {
    @b_2("receipt")
    public String receipt;
    @b_2("amount")
    public double amount;

    public Receipt(String receipt, double amount) {
        this.receipt = receipt;
        this.amount = amount;
    }
}
