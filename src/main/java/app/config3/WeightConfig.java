/*
 * Gson data holder: a weight string, a double limit and an int weight array.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;

public class WeightConfig {
    @SerializedName("weight") public String weight;
    @SerializedName("limit") public double limit;
    @SerializedName("weights") public int[] weights;
}
