package app.request;

import com.google.gson.annotations.SerializedName;

/** A cash-out item as the server lists it. */
public class ServerItem {
    @SerializedName("price")
    public double price;
    @SerializedName("name")
    public String name;
}
