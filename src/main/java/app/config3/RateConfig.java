/*
 * Gson data holder of three int rates; ModuleConfig holds two arrays of these.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;

public class RateConfig {
    @SerializedName("freeRate")
    public int freeRate;
    @SerializedName("doubleRate")
    public int doubleRate;
    @SerializedName("insRate")
    public int insRate;
}
