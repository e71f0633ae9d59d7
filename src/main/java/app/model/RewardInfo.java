/*
 * Reward data: an amount, its source and title, and a ResultCallback held under the closeCallback
 * key.
 */
package app.model;

import network.ResultCallback;
import com.google.gson.annotations.SerializedName;

public class RewardInfo {
    @SerializedName("closeCallback")
    public ResultCallback closeCallback;
    @SerializedName("reward")
    public double reward;
    @SerializedName("source")
    public String source;
    @SerializedName("title")
    public String title;
}
