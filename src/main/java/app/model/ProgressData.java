/*
 * Progress state read from JSON, where targets, rewards and receipts are filled in lazily from
 * targetStr. getTargets and getRewards run the same parse: targetStr is split into two steps, and
 * each step is split into integers whose first value is a target and whose second is a reward.
 * Either getter therefore fills all three arrays in one pass. totalReward, rewardAt and isFree all
 * read through getRewards, so callers need not trigger parsing first.
 */
package app.model;

import app.core.AppUtils;
import strings.StringDecoder;
import java.util.List;
import java.util.UUID;
import com.google.gson.annotations.SerializedName;

public class ProgressData {
    @SerializedName("discount")
    public double discount;
    @SerializedName("begin")
    public int begin;
    @SerializedName("index")
    public int index;
    @SerializedName("finalIndex")
    public int finalIndex;
    @SerializedName("limit")
    public double limit;
    @SerializedName("current")
    public int current;
    @SerializedName("targetStr")
    public String targetStr;
    @SerializedName("appIcons")
    public List<String> appIcons;
    @SerializedName("targets")
    private int[] targets;
    @SerializedName("type")
    public int type;
    @SerializedName("receipts")
    public String[] receipts;
    @SerializedName("rewards")
    private double[] rewards;

    // Targets, rewards and receipts are parsed lazily from targetStr
    public int[] getTargets() {
        if (targets == null) {
            // targetStr must be non-null and split into at least two parts, and each part must
            // yield at least two integers, because indexes 0 and 1 are read without checks.
            String[] parts = targetStr.split(StringDecoder.decode("", ""));
            int[] step1 = AppUtils.parseIntArray(parts[0], StringDecoder.decode("", ""));
            int[] step2 = AppUtils.parseIntArray(parts[1], StringDecoder.decode("", ""));
            targets = new int[]{step1[0], step2[0]};
            rewards = new double[]{step1[1], step2[1]};
            // Receipts are new random UUIDs made at parse time, and they replace any receipts read
            // from JSON.
            receipts = new String[]{UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        }
        return targets;
    }

    public double[] getRewards() {
        if (rewards != null) return rewards;
        String[] parts = targetStr.split(StringDecoder.decode("", ""));
        int[] step1 = AppUtils.parseIntArray(parts[0], StringDecoder.decode("", ""));
        int[] step2 = AppUtils.parseIntArray(parts[1], StringDecoder.decode("", ""));
        targets = new int[]{step1[0], step2[0]};
        rewards = new double[]{step1[1], step2[1]};
        receipts = new String[]{UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        return rewards;
    }

    public double totalReward() {
        // Sum of both step rewards; for example, parsed rewards of 3 and 7 give 10.0.
        return getRewards()[0] + getRewards()[1];
    }

    public String rewardAt(int index) {
        return AppUtils.formatNumber(0, getRewards()[index]);
    }

    public boolean isFree() {
        // True when the second step's reward is zero; for example, rewards of 5 and 0 make this
        // true.
        return getRewards()[1] == 0;
    }
}
