/*
 * Runs daily foreground-time tasks for tracked apps. loadVisibleItems picks which apps are shown
 * for the day and saves the chosen package list, so later calls reuse it and only top it up.
 * processQueue and checkCooldown subtract the claim time from foregroundTime to measure progress.
 * When the target is met they mark the item done and call UnlockHelper. Per-item keys combine a
 * prefix, the package and getDayIndex, so all state starts fresh when the day index changes.
 * Config objects are fetched once and cached in static fields.
 */
package app.reward2;

import app.config.ConfigManager;
import app.core.AppUtils;
import app.model.LimitConfig;
import app.offers.Offer;
import app.offers.RedeemItem;
import app.reward.AppUsageTracker;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import g.f.c.n.ui.p.CommonTipsFragment;
import g.f.c.n.ui.p.HomeFragment;
import app.util.JsonBuilder;
import strings.StringDecoder;
import network.ResultCallback;
import resources.ResourceTexts;
import prefs.PrefsStore;
import app.view.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import online.gamefusion.play.R;

public class TaskScheduler {


    /**
     * Prefix of the key holding the day's saved package list, followed by the day index.
     */
    public static final String listKeyPrefix = StringDecoder.decode("", "");
    /**
     * Prefix of each item's daily claim-time key; a stored value marks the task as started.
     */
    public static final String timeKeyPrefix = StringDecoder.decode("", "");
    /**
     * Set once the first listed item completes; until then that item uses firstTarget instead of
     * target.
     */
    public static final String firstItemFlagKey = StringDecoder.decode("", "");
    /**
     * Prefix of the daily done flag per package.
     */
    public static final String doneKeyPrefix = StringDecoder.decode("", "");

    /**
     * Filled lazily by getConfig; if the config lookup returns null it stays null and is fetched
     * again next time.
     */
    public static LimitConfig cachedConfig = null;


    public static LimitConfig[] cachedRewardConfigs = null;



    /**
     * Orders offers by ascending foregroundTime, so the least-used apps come first when filling
     * the list.
     */
    public static class TaskComparator implements Comparator<Offer> {

        @Override
        public int compare(Offer a, Offer b) {
            return (int) (a.foregroundTime - b.foregroundTime);
        }
    }

    /**
     * Checks every visible, unfinished item. Completion bookkeeping runs whether or not
     * shouldNotify is set; only the tip dialog depends on it.
     */
    public static void processQueue(boolean shouldNotify) {
        List<Offer> itemList = loadVisibleItems();
        for (int i = 0; i < itemList.size(); i++) {
            Offer currentItem = itemList.get(i);

            if (isDone(currentItem)) {
                continue;
            }

            int timeNeeded = getConfig().target;
            // The longer or shorter firstTarget applies only to index 0 and only until
            // firstItemFlagKey is set.
            if (i == 0 && !PrefsStore.getBoolean(firstItemFlagKey, false)) {
                timeNeeded = getConfig().firstTarget;
            }
            if (getLastClaimTime(currentItem) != -1) {
                // Progress is foreground time gained since the claim time. With target 600, claim
                // time 500 and foregroundTime 1000, remaining is 100. At foregroundTime 1100 it
                // reaches 0 and the item completes.
                long remaining = timeNeeded - (currentItem.foregroundTime - getLastClaimTime(currentItem));
                if (remaining <= 0 && i == 0) {

                    PrefsStore.putBoolean(firstItemFlagKey, true);
                }
                if (remaining <= 0) {
                    // Looks up the package stored for this item's time key. That package selects
                    // the RedeemItem by a case-insensitive match; with no match, rewardItem stays
                    // null and the logged reward is 0.
                    String id = JsonBuilder.newBuilder(timeKeyPrefix + currentItem.mobileAppId + getDayIndex()).append(StringDecoder.decode("", "")).toString();

                    String packageOfTime = PrefsStore.getString(id, null);


                    RedeemItem rewardItem = null;
                    RewardItemManager.ensureLoaded();
                    for (int i1 = 0; RewardItemManager.items != null && i1 < RewardItemManager.items.length; i1++) {
                        if (RewardItemManager.items[i1].packageName.equalsIgnoreCase(packageOfTime)) {
                            rewardItem = RewardItemManager.items[i1];
                            break;
                        }
                    }


                    if (shouldNotify) {
                        CommonTipsFragment.showWithCallback(ResourceTexts.getString(R.string.move_up_completed), StringDecoder.decode("", ""), new ResultCallback() {
                            @Override
                            public void onResult(boolean isOk, Object obj) {
                                // Confirming the tip switches the home pager to page 2 without
                                // animation.
                                HomeFragment.getInstance().viewPager.setCurrentItem(2, false);
                            }
                        });
                    }

                    // Marked done before unlocking so later passes skip this item via isDone.
                    markDone(currentItem);



                    UnlockHelper.unlock(rewardItem, getConfig().jumpRate);
                    String pkg = currentItem.mobileAppId;

                    // Increments the same per-package counter read by SettingsPrefs.getCountFor;
                    // the event logged below carries the new value.
                    int oper = SettingsPrefs.getCountFor(pkg);
                    PrefsStore.putInt(JsonBuilder.appendTo(new StringBuilder(), SettingsPrefs.prefixKey, pkg), oper + 1);



                    AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), rewardItem == null ? 0 : rewardItem.reward, StringDecoder.decode("", ""), currentItem.mobileAppId, StringDecoder.decode("", ""), SettingsPrefs.getCountFor(currentItem.mobileAppId));
                    RedeemHelper.reportEvent(StringDecoder.decode("", ""));


                }
            }
        }
    }


    /**
     * Two paths. On the first call of a day it builds and saves a fresh list. Later it rebuilds
     * from the saved packages and, if short of displayMax, adds more. Done items are moved to the
     * end when the list is built or topped up.
     */
    public static List<Offer> loadVisibleItems() {
        String[] previousList = PrefsStore.getObject(listKeyPrefix + getDayIndex(), String[].class);
        List<String> packages = null;
        if (previousList != null) {
            packages = new ArrayList<String>(Arrays.asList(previousList));
        }



        List<Offer> candidates = AppUsageTracker.refreshTrackedApps(false);
        List<Offer> selected = new ArrayList<Offer>();
        if (packages == null || packages.size() == 0) {
            List<String> saveList = new ArrayList<String>();
            List<Offer> topPriority = new ArrayList<Offer>();
            List<Offer> others = new ArrayList<Offer>();
            LimitConfig[] setting = getConfigs();
            for (int i = 0; i < candidates.size(); i++) {
                if (setting != null) {
                    for (int j = 0; j < setting.length; j++) {
                        if (setting[j].packageName.equals(candidates.get(i).mobileAppId)) {


                            // An app with its own config goes to the front if its foreground time
                            // is under that config's lessSeconds or it already has a claim time
                            // today.
                            if (candidates.get(i).foregroundTime < (setting[j].lessSeconds) || getLastClaimTime(candidates.get(i)) != -1) {
                                candidates.get(i).lessSecondsForJump = setting[j].lessSeconds;

                                topPriority.add(candidates.get(i));


                                break;
                            }


                        }
                    }
                }
                // Everything not taken as top priority becomes a general candidate, even if a
                // per-app config matched but its condition failed.
                if (!topPriority.contains(candidates.get(i))) {

                    others.add(candidates.get(i));
                }
            }
            Collections.sort(others, new TaskComparator());

            // Inserting each at index 0 reverses the top-priority order at the front of the list.
            for (int i = 0; i < topPriority.size(); i++) {
                selected.add(0, topPriority.get(i));
            }

            LimitConfig config = getConfig();
            // Only the first displayMax sorted candidates are examined, and only those passing the
            // lessSeconds or claimed test are added, so fewer than displayMax may appear.
            for (int i = 0; i < config.displayMax; i++) {
                if (i <= others.size() - 1) {

                    if (others.get(i).foregroundTime < config.lessSeconds || getLastClaimTime(others.get(i)) != -1) {

                        others.get(i).lessSecondsForJump = config.lessSeconds;

                        selected.add(others.get(i));


                        saveList.add(others.get(i).mobileAppId);
                    }
                }
            }
            // Only the general picks are saved; top-priority apps are found again from config on
            // later calls.
            PrefsStore.putObject(listKeyPrefix + getDayIndex(), (saveList));

            // Moves done items to the end while keeping relative order; i-- keeps the index valid
            // after each removal.
            List<Offer> restitems = new ArrayList<Offer>();
            for (int i = 0; i < selected.size(); i++) {
                Offer currentItems = selected.get(i);
                if (isDone(currentItems)) {


                    selected.remove(currentItems);
                    restitems.add(currentItems);
                    i--;
                }

            }
            selected.addAll(restitems);
            return selected;

        }


        // Rebuilds the selection in saved order from the current candidates; saved packages no
        // longer tracked drop out.
        for (int j = 0; j < packages.size(); j++) {
            for (int i = 0; i < candidates.size(); i++) {
                if (candidates.get(i).mobileAppId.equalsIgnoreCase(packages.get(j))) {

                    selected.add(candidates.get(i));
                }
            }
        }


        List<Offer> firstPriority = new ArrayList<Offer>();
        List<Offer> secondPriority = new ArrayList<Offer>();
        LimitConfig[] configs = getConfigs();
        LimitConfig config = getConfig();
        // Tops up only when below displayMax and more candidates exist; otherwise the saved
        // selection is returned as is.
        if (selected.size() < config.displayMax && candidates.size() > selected.size()) {

            for (int i = 0; i < candidates.size(); i++) {
                if (configs != null) {
                    for (int j = 0; j < configs.length; j++) {
                        if (configs[j].packageName.equals(candidates.get(i).mobileAppId)) {


                            if (candidates.get(i).foregroundTime < (configs[j].lessSeconds) || getLastClaimTime(candidates.get(i)) != -1) {

                                candidates.get(i).lessSecondsForJump = configs[j].lessSeconds;

                                firstPriority.add(candidates.get(i));


                                break;
                            }

                        }
                    }
                }

                if (!firstPriority.contains(candidates.get(i))) {

                    secondPriority.add(candidates.get(i));
                }
            }
        } else {
            return selected;
        }

        Collections.sort(secondPriority, new TaskComparator());

        for (int i = 0; i < firstPriority.size(); i++) {
            selected.add(0, firstPriority.get(i));
        }
        for (int i = 0; i < config.displayMax; i++) {
            // Skips packages already saved; new picks are appended to packages and persisted with
            // them.
            if (i <= secondPriority.size() - 1 && !packages.contains(secondPriority.get(i).mobileAppId)) {
                if (secondPriority.get(i).foregroundTime < config.lessSeconds || getLastClaimTime(secondPriority.get(i)) != -1) {

                    secondPriority.get(i).lessSecondsForJump = config.lessSeconds;

                    selected.add(secondPriority.get(i));


                    packages.add(secondPriority.get(i).mobileAppId);
                }


            }
        }
        PrefsStore.putObject(listKeyPrefix + getDayIndex(), packages);
        List<Offer> restitems = new ArrayList<Offer>();
        for (int i = 0; i < selected.size(); i++) {
            Offer currentItems = selected.get(i);
            if (isDone(currentItems)) {


                selected.remove(currentItems);
                restitems.add(currentItems);
                i--;
            }

        }
        selected.addAll(restitems);

        return selected;

    }


    public static long getLastClaimTime(Offer item) {
        // Returns -1 when no claim time is stored for this package under the current day index.
        return PrefsStore.getLong(timeKeyPrefix + item.mobileAppId + getDayIndex(), -1);
    }


    public static boolean isDone(Offer item) {
        return PrefsStore.getBoolean(doneKeyPrefix + item.mobileAppId + getDayIndex(), false);
    }

    public static void markDone(Offer item) {
        PrefsStore.putBoolean(doneKeyPrefix + item.mobileAppId + getDayIndex(), true);
    }


    /**
     * Returns 0 for a done item, the full target when no claim time exists, and otherwise the
     * remaining amount, which can be negative. At or below 0 it marks the item done and unlocks,
     * without the dialog, counter or event that processQueue adds.
     */
    public static long checkCooldown(Offer item, int index, RedeemItem rewardItem) {
        if (isDone(item)) {
            return 0;
        }

        int timeNeeded = getConfig().target;
        if (index == 0 && !PrefsStore.getBoolean(firstItemFlagKey, false)) {
            timeNeeded = getConfig().firstTarget;
        }
        if (getLastClaimTime(item) != -1) {
            long remaining = timeNeeded - (item.foregroundTime - getLastClaimTime(item));
            if (remaining <= 0 && index == 0) {

                PrefsStore.putBoolean(firstItemFlagKey, true);
            }
            if (remaining <= 0) {

                markDone(item);


                UnlockHelper.unlock(rewardItem, getConfig().jumpRate);



            }

            return remaining;
        } else {
            return timeNeeded;
        }

    }


    public static int getDayIndex() {
        // Adds one to registerDays whenever TimeUtil.isSameDay reports false, shifting every
        // day-keyed entry to a new set.
        if (!TimeUtil.isSameDay()) {
            return ConfigManager.getUserInfo().registerDays + 1;

        }


        return ConfigManager.getUserInfo().registerDays;


    }


    public static LimitConfig getConfig() {
        if (cachedConfig == null) {
            cachedConfig = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), LimitConfig.class);
        }
        return cachedConfig;
    }

    /**
     * Per-package configs read once and cached like cachedConfig; null is retried on the next
     * call.
     */
    public static LimitConfig[] getConfigs() {
        if (cachedRewardConfigs == null) {
            cachedRewardConfigs = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), LimitConfig[].class);
        }
        return cachedRewardConfigs;
    }
}
