/*
 * Gson data holder for three doubles and an int type code, each under its same-named JSON key.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;

public class AverageStats {
    @SerializedName("average")
    public double average;
    @SerializedName("total")
    public double total;
    @SerializedName("difference")
    public double difference;
    @SerializedName("type")
    public int type;
}
