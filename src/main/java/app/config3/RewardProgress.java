/*
 * Gson data holder for a progress snapshot: times counters, a float multiplier, two flags, an
 * error message, an extra string and a list of Ranking entries under preReward.
 */
package app.config3;

import app.language.Ranking;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RewardProgress {
    @SerializedName("name") public String name;
    @SerializedName("multiple") public float multiple;
    @SerializedName("totalTimes") public int totalTimes;
    @SerializedName("currentTimes") public int currentTimes;
    @SerializedName("errMsg") public String errMsg;
    /**
     * Typed as String here, unlike ModuleConfig.extraJson, which is Object.
     */
    @SerializedName("extraJson") public String extraJson;

    @SerializedName("adIndependentTimes") public int adIndependentTimes;

    @SerializedName("isFree") public boolean isFree;
    @SerializedName("showIns") public boolean showIns;

    @SerializedName("preReward") public List<Ranking> preReward;//预发放奖励
}
