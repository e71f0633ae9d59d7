package app.offers;

import com.google.gson.annotations.SerializedName;

import app.request.ServerItem;

/** A cash-out (redeem) item from the config, with its unlock rules and pre-tasks. */
public class RedeemItem {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("extra")
    public String extra;
    @SerializedName("amount")
    public double amount;
    @SerializedName("sortOrder")
    public int sortOrder;
    @SerializedName("minLevel")
    public int minLevel = -1;
    @SerializedName("maxLevel")
    public int maxLevel = -1;
    @SerializedName("requiredLevel")
    public int requiredLevel;
    @SerializedName("payMethod")
    public String payMethod;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("claimed")
    public boolean claimed;

    // pre-tasks: install (type 1) or play offers before the item can be redeemed
    @SerializedName("preTaskType")
    public int preTaskType;
    @SerializedName("preTaskCount")
    public int preTaskCount;
    @SerializedName("preTaskDone")
    public int preTaskDone;
    @SerializedName("extraTaskCount")
    public int extraTaskCount;

    // task items: reached by installs (taskKind 0) or by playing time (taskKind 1)
    @SerializedName("isTask")
    public boolean isTask;
    @SerializedName("taskKind")
    public int taskKind;
    @SerializedName("requiredInstalls")
    public int requiredInstalls = -1;
    @SerializedName("requiredTime")
    public int requiredTime = -1;
    @SerializedName("currentProgress")
    public int currentProgress;
    @SerializedName("startProgress")
    public int startProgress;
    @SerializedName("unlockDay")
    public int unlockDay;

    // queue-jump app: the package to play and the reward for it
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("reward")
    public double reward;

    public transient ServerItem serverItem;
}
