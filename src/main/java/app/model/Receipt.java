/*
 * Pairs a receipt string with a double amount, both set once by the constructor and Gson-mapped.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Receipt {
    @SerializedName("receipt")
    public String receipt;
    @SerializedName("amount")
    public double amount;

    public Receipt(String receipt, double amount) {
        this.receipt = receipt;
        this.amount = amount;
    }
}
