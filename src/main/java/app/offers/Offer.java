/*
 * Gson model of one promotional offer, with per-offer progress kept in preferences rather than in
 * the object's fields. The level, daily-use and last-use values are stored under keys built by
 * appending the app id or campaign id to a prefix. Reward steps come from the server list; when
 * that is absent, they are assembled from AppUsageTracker rules matched by package name. Payout,
 * total and earned amounts all use each step's getRewardFor(buff). advanceLevel moves the stored
 * level forward and returns the next step, or null once every step is done.
 */
package app.offers;

import strings.StringDecoder;

import app.core.AppUtils;

import com.google.gson.annotations.SerializedName;

import app.model.TaskInfo;
import app.model.TrackingCallbacks;

import prefs.PrefsStore;

import app.reward.AppUsageTracker;

import java.util.ArrayList;
import java.util.List;

/** 推广任务 */
public class Offer {

    /**
     * Computed once at class load and shared by the daily-use counter, whose key appends campId.
     */
    public static final String keyPrefix = StringDecoder.decode("", "");

    @SerializedName("event_offer")
    public int eventOffer;
    @SerializedName("click_url")
    public String clickUrl;
    @SerializedName("cpeReward")
    public double cpeReward;
    @SerializedName("stat_info")
    public TrackingCallbacks statInfo;
    @SerializedName("lastTimeUsed")
    public long lastTimeUsed;
    @SerializedName("showTips")
    public boolean showTips;
    @SerializedName("extra_json")
    public String extraJson;
    @SerializedName("ad_type")
    public int adType;
    @SerializedName("banner")
    public Object banner;
    @SerializedName("mobile_platform")
    public String mobilePlatform;
    @SerializedName("icon")
    public String icon;
    @SerializedName("payout_amount")
    public double payoutAmount;
    @SerializedName("cpeRewardBeans")
    private List<OfferStep> cpeRewardBeans;
    @SerializedName("offerRewardBeans")
    private List<OfferStep> offerRewardBeans;
    @SerializedName("activityStatus")
    public int activityStatus;
    @SerializedName("mobile_app_id")
    public String mobileAppId;
    @SerializedName("receipt")
    public String receipt;
    @SerializedName("difficulty")
    public int difficulty;
    @SerializedName("notes")
    public String notes;
    @SerializedName("installed")
    public boolean installed;
    /**
     * Multiplier passed to every step's getRewardFor. It stays 1.0 unless Gson supplies a value or
     * getOfferRewardBeans finds a positive rule buff.
     */
    @SerializedName("buff")
    public double buff = 1.0d;
    @SerializedName("status")
    public int status;
    @SerializedName("clickTime")
    public long clickTime;
    @SerializedName("name")
    public String name;
    @SerializedName("source")
    public String source;
    @SerializedName("installTime")
    public long installTime;
    @SerializedName("camp_id")
    public String campId;

    @SerializedName("lessSecondsForJump")
    public int lessSecondsForJump;

    @SerializedName("dayUsed")
    public int dayUsed = 0;
    @SerializedName("countries")
    public String[] countries;
    @SerializedName("desc")
    public String desc;
    @SerializedName("appname")
    public String appName;
    @SerializedName("foregroundTime")
    public long foregroundTime;
    @SerializedName("foregroundTimeInCurrentLevel")
    public long foregroundTimeInCurrentLevel;
    @SerializedName("levelCompleted")
    public boolean levelCompleted;
    @SerializedName("lastForegroundTime")
    public long lastForegroundTime;
    @SerializedName("extraTaskReward")
    public double extraTaskReward;

    /**
     * The time is written only to preferences, under a key ending in mobileAppId. The lastTimeUsed
     * field is left unchanged.
     */
    public void setLastTimeUsed(long lastTimeUsed) {
        PrefsStore.putLong(StringDecoder.decode("", "") + mobileAppId, lastTimeUsed);
    }

    /**
     * Read-then-write on the stored counter: a missing key reads as 0, so the first call stores 1.
     */
    public void incrementDayUsed() {
        PrefsStore.putInt(keyPrefix + this.campId, getDayUsed() + 1);
    }

    public int getDayUsed() {
        return PrefsStore.getInt(keyPrefix + this.campId, 0);
    }

    public List<OfferStep> getCpeRewardBeans() {
        return cpeRewardBeans;
    }

    public void setCpeRewardBeans(List<OfferStep> cpeRewardBeans) {
        this.cpeRewardBeans = cpeRewardBeans;
    }

    /**
     * Reward of the current level's step with buff applied. Past the last level this falls back to
     * the final step, as getCurrentLevelReward describes.
     */
    public double getPayout() {
        return getCurrentLevelReward().getRewardFor(buff);
    }

    /**
     * The stored level is zero-based, so a fresh offer with nothing stored reports level 1.
     */
    public int getCurrentLevel() {
        return PrefsStore.getInt(getLevelKey(), 0) + 1;
    }

    public String getLevelKey() {
        return StringDecoder.decode("", "") + mobileAppId;
    }
    public String getProgressKey() {
        return StringDecoder.decode("", "") + mobileAppId;
    }

    /**
     * When the server sent no list, one is built once and cached. The rule defaults to the first
     * TaskInfo and is replaced by the first one whose packageName equals mobileAppId, so configs
     * must be non-empty and mobileAppId non-null. Each task id maps, in task order, to the first
     * appRules entry with that id, and ids with no match are skipped. For example, tasks [4, 9, 2]
     * with rules only for 2 and 4 give steps [4, 2].
     */
    public List<OfferStep> getOfferRewardBeans() {
        if (offerRewardBeans == null) {
            AppUsageTracker.loadState();
            TaskInfo[] adRules = AppUsageTracker.configs;
            TaskInfo rule = adRules[0];
            for (TaskInfo item : adRules) {
                if (this.mobileAppId.equals(item.packageName)) {
                    rule = item;
                    break;
                }
            }
            List<OfferStep> stepList = new ArrayList<>();
            int[] tasks = rule.getTasks();
            for (int i = 0; i < tasks.length; i++) {
                for (int j = 0; j < AppUsageTracker.appRules.size(); j++) {
                    if (AppUsageTracker.appRules.get(j).id == tasks[i]) {
                        stepList.add(AppUsageTracker.appRules.get(j));
                        break;
                    }
                }
            }
            // Only a positive rule buff replaces the current one. Zero or a negative value keeps
            // the server value or the 1.0 default.
            double buff = rule.buff;
            if (buff > 0) {
                this.buff = buff;
            }
            offerRewardBeans = stepList;
        }
        return offerRewardBeans;
    }

    /**
     * The stored level indexes the list directly, and past the end it clamps to the last step:
     * level 5 of a 3-step list returns the third step. The list must be non-empty.
     */
    public OfferStep getCurrentLevelReward() {
        int currentlevel = PrefsStore.getInt(getLevelKey(), 0);
        List<OfferStep> list = getOfferRewardBeans();
        if (list.size() > currentlevel) {
            return list.get(currentlevel);
        } else {
            return list.get(list.size() - 1);
        }
    }

    /**
     * Adds getRewardFor(buff) over every step, whatever the stored progress.
     */
    public double getTotalReward() {
        double payout = 0.0d;
        List<OfferStep> list = getOfferRewardBeans();
        for (int i = 0; i < list.size(); i++) {
            payout = payout + list.get(i).getRewardFor(buff);
        }
        return payout;
    }


    /**
     * Adds getRewardFor(buff) for indices 0 up to the stored level minus one, capped at the list
     * size. Stored level 2 of a 3-step list sums steps 0 and 1, while level 7 sums all three.
     */
    public String getEarnedAmount() {
        int currentLevel = PrefsStore.getInt(getLevelKey(), 0);
        List<OfferStep> list = getOfferRewardBeans();
        if (currentLevel >= list.size()) {
            currentLevel = list.size();
        }
        double payout = 0.0d;
        for (int i = 0; i < currentLevel; i++) {
            payout = payout + list.get(i).getRewardFor(buff);
        }
        return AppUtils.formatCurrency(payout);
    }

    /**
     * Resets per-level foreground tracking, stores -1 as the last-use time, then increments the
     * stored level. If a next step exists and has type 3, lastForegroundTime becomes
     * AppUsageTracker.installedCount. Tracked apps are saved on both paths, and a null return
     * means the final step was just completed.
     */
    public OfferStep advanceLevel() {
        this.lastForegroundTime = this.foregroundTime;
        this.levelCompleted = false;
        this.foregroundTimeInCurrentLevel = 0;
        setLastTimeUsed(-1);
        int currentlevel = PrefsStore.getInt(getLevelKey(), 0) + 1;
        PrefsStore.putInt(getLevelKey(), currentlevel);
        List<OfferStep> list = getOfferRewardBeans();
        if (list.size() > currentlevel) {
            if (list.get(currentlevel).type == 3) {
                this.lastForegroundTime = AppUsageTracker.installedCount;
            }
            AppUsageTracker.saveTrackedApps();
            return list.get(currentlevel);
        }
        AppUsageTracker.saveTrackedApps();
        return null;
    }
}
