/*
 * Holds a server item's price and name, which Gson maps from JSON.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class ServerItem {
    @SerializedName("price")
    public double price;
    @SerializedName("name")
    public String name;
}
