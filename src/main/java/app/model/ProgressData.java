package app.model;

import app.core.AppUtils;
import app.util.StringDecoder;
import java.util.List;
import java.util.UUID;
import l9.b_2;

public class ProgressData {
    @b_2("discount")
    public double discount;
    @b_2("begin")
    public int begin;
    @b_2("index")
    public int index;
    @b_2("finalIndex")
    public int finalIndex;
    @b_2("limit")
    public double limit;
    @b_2("current")
    public int current;
    @b_2("targetStr")
    public String targetStr;
    @b_2("appIcons")
    public List<String> appIcons;
    @b_2("targets")
    private int[] targets;
    @b_2("type")
    public int type;
    @b_2("receipts")
    public String[] receipts;
    @b_2("rewards")
    private double[] rewards;

    // Targets, rewards and receipts are parsed lazily from targetStr
    public int[] getTargets() {
        if (targets == null) {
            String[] parts = targetStr.split(StringDecoder.decode("", ""));
            int[] targets1 = AppUtils.parseIntArray(parts[0], StringDecoder.decode("", ""));
            int[] targets2 = AppUtils.parseIntArray(parts[1], StringDecoder.decode("", ""));
            targets = new int[]{targets1[0], targets2[0]};
            rewards = new double[]{targets1[1], targets2[1]};
            receipts = new String[]{UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        }
        return targets;
    }

    public double[] getRewards() {
        if (rewards != null) return rewards;
        String[] parts = targetStr.split(StringDecoder.decode("", ""));
        int[] targets1 = AppUtils.parseIntArray(parts[0], StringDecoder.decode("", ""));
        int[] targets2 = AppUtils.parseIntArray(parts[1], StringDecoder.decode("", ""));
        targets = new int[]{targets1[0], targets2[0]};
        rewards = new double[]{targets1[1], targets2[1]};
        receipts = new String[]{UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        return rewards;
    }

    public double totalReward() {
        return getRewards()[0] + getRewards()[1];
    }

    public String rewardAt(int index) {
        return AppUtils.formatNumber(0, getRewards()[index]);
    }

    public boolean isFree() {
        return getRewards()[1] == 0;
    }
}
