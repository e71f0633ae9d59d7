package app.offers;

import codec.StringDecoder;

import app.core.AppUtils;

import json.FieldName;

import app.model.TaskInfo;
import app.model.TrackingCallbacks;

import prefs.PrefsStore;

import app.reward.AppUsageTracker;

import java.util.ArrayList;
import java.util.List;

/** 推广任务 */
public class Offer {

    public static final String keyPrefix = StringDecoder.decode("", "");

    @FieldName("event_offer")
    public int eventOffer;
    @FieldName("click_url")
    public String clickUrl;
    @FieldName("cpeReward")
    public double cpeReward;
    @FieldName("stat_info")
    public TrackingCallbacks statInfo;
    @FieldName("lastTimeUsed")
    public long lastTimeUsed;
    @FieldName("showTips")
    public boolean showTips;
    @FieldName("extra_json")
    public String extraJson;
    @FieldName("ad_type")
    public int adType;
    @FieldName("banner")
    public Object banner;
    @FieldName("mobile_platform")
    public String mobilePlatform;
    @FieldName("icon")
    public String icon;
    @FieldName("payout_amount")
    public double payoutAmount;
    @FieldName("cpeRewardBeans")
    private List<OfferStep> cpeRewardBeans;
    @FieldName("offerRewardBeans")
    private List<OfferStep> offerRewardBeans;
    @FieldName("activityStatus")
    public int activityStatus;
    @FieldName("mobile_app_id")
    public String mobileAppId;
    @FieldName("receipt")
    public String receipt;
    @FieldName("difficulty")
    public int difficulty;
    @FieldName("notes")
    public String notes;
    @FieldName("installed")
    public boolean installed;
    @FieldName("buff")
    public double buff = 1.0d;
    @FieldName("status")
    public int status;
    @FieldName("clickTime")
    public long clickTime;
    @FieldName("name")
    public String name;
    @FieldName("source")
    public String source;
    @FieldName("installTime")
    public long installTime;
    @FieldName("camp_id")
    public String campId;

    @FieldName("lessSecondsForJump")
    public int lessSecondsForJump;

    @FieldName("dayUsed")
    public int dayUsed = 0;
    @FieldName("countries")
    public String[] countries;
    @FieldName("desc")
    public String desc;
    @FieldName("appname")
    public String appName;
    @FieldName("foregroundTime")
    public long foregroundTime;
    @FieldName("foregroundTimeInCurrentLevel")
    public long foregroundTimeInCurrentLevel;
    @FieldName("levelCompleted")
    public boolean levelCompleted;
    @FieldName("lastForegroundTime")
    public long lastForegroundTime;
    @FieldName("extraTaskReward")
    public double extraTaskReward;

    public void setLastTimeUsed(long lastTimeUsed) {
        PrefsStore.putLong(StringDecoder.decode("", "") + mobileAppId, lastTimeUsed);
    }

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

    public double getPayout() {
        return getCurrentLevelReward().getRewardFor(buff);
    }

    public int getCurrentLevel() {
        return PrefsStore.getInt(getLevelKey(), 0) + 1;
    }

    public String getLevelKey() {
        return StringDecoder.decode("", "") + mobileAppId;
    }
    public String getProgressKey() {
        return StringDecoder.decode("", "") + mobileAppId;
    }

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
            double buff = rule.buff;
            if (buff > 0) {
                this.buff = buff;
            }
            offerRewardBeans = stepList;
        }
        return offerRewardBeans;
    }

    public OfferStep getCurrentLevelReward() {
        int currentlevel = PrefsStore.getInt(getLevelKey(), 0);
        List<OfferStep> list = getOfferRewardBeans();
        if (list.size() > currentlevel) {
            return list.get(currentlevel);
        } else {
            return list.get(list.size() - 1);
        }
    }

    public double getTotalReward() {
        double payout = 0.0d;
        List<OfferStep> list = getOfferRewardBeans();
        for (int i = 0; i < list.size(); i++) {
            payout = payout + list.get(i).getRewardFor(buff);
        }
        return payout;
    }


    public String getEarnedAmount() {
        int currentLevel = PrefsStore.getInt(getLevelKey(), 0);
        List<OfferStep> list = getOfferRewardBeans();
        if (currentLevel >= list.size()) {
            currentLevel = list.size() - 1;
        }
        double payout = 0.0d;
        for (int i = 0; i < currentLevel; i++) {
            payout = payout + list.get(i).getRewardFor(buff);
        }
        return AppUtils.formatCurrency(payout);
    }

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
