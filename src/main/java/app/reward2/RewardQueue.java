/*
 * Builds the list of offers that can currently be rewarded and hands them out one at a time, using
 * a pick count per campaign stored in PrefsStore. getAvailableItems merges BelveRoManager's extra
 * offers with AppUsageTracker's tracked apps. It keeps only those whose package matches a
 * configured RewardItem and that pass the install or event checks, and removes duplicates by
 * campId. pickNext takes the first offer still under the cached limit, falling back to the extra
 * offers. When nothing qualifies, it resets the counts and starts a new round.
 */
package app.reward2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.ConfigManager;
import app.config2.InstalledPackageTracker;
import app.core.AppUtils;
import app.offers.Offer;
import app.belveRo.BelveRoManager;
import app.reward.AppUsageTracker;
import strings.StringDecoder;
import app.filter.AppFilter;
import offer.RewardItem;
import prefs.PrefsStore;

public class RewardQueue {

    /**
     * Appended to campId to form the key of each offer's pick count, so incrementCount, resetCount
     * and getCount all touch the same entry.
     */
    public static final String countSuffix = StringDecoder.decode("", "");

    /**
     * -9999 marks the limit as not loaded yet; isLimitReached reads it from config once and keeps
     * it for the life of the process.
     */
    public static int cachedLimit = -9999;


    public static void incrementCount(Offer item) {
        // Builds on getCount, which defaults to 0, so an offer with no stored count goes to 1.
        PrefsStore.putInt(item.campId + countSuffix, getCount(item) + 1);
    }

    public static void resetCount(Offer item) {
        PrefsStore.putInt(item.campId + countSuffix, 0);
    }

    public static Offer[] getAvailableItems() {
        ArrayList<Offer> rewardItemList = new ArrayList<Offer>();

        // When this config value is null the matching loop is skipped, hasShow stays false and an
        // empty array is returned.
        RewardItem[] rewardItems = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), RewardItem[].class);
        List<Offer> extraList = null;
        Offer[] extraOffers = BelveRoManager.getExtraOffers();
        if (extraOffers != null) {
            extraList = new ArrayList<Offer>(Arrays.asList(extraOffers));
        } else {
            extraList = new ArrayList<Offer>();
        }
        // loadState runs before trackedApps is read so the merged list reflects the stored tracker
        // state.
        AppUsageTracker.loadState();
        extraList.addAll(AppUsageTracker.trackedApps);

        boolean hasShow = false;

        if (rewardItems != null) {
            for (int i = 0; i < rewardItems.length; i++) {
                RewardItem rewardItem = rewardItems[i];
                // Every reward item scans the whole merged list, so one offer can match several
                // reward items; the campId check further down keeps it from being added twice.
                for (int j = extraList.size() - 1; j >= 0; j--) {
                    Offer details = extraList.get(j);
                    if (details.mobileAppId.equals(rewardItem.packageName)) {
                        // && binds tighter than ||, so this reads as (zero foreground time and not
                        // installed) or (event offer and not flagged).
                        if (details.foregroundTime == 0 && !AppFilter.isInstalled(details.mobileAppId)
                                || details.eventOffer == 1 && !InstalledPackageTracker.isPackageFlagged(details)) {
                            // An event offer without reward beans borrows them from the first
                            // stored app-list entry with the same package.
                            if (details.eventOffer == 1 && details.getCpeRewardBeans() == null) {
                                String packageName = details.mobileAppId;
                                Offer[] eventList = PrefsStore.getObject(InstalledPackageTracker.appListKey, Offer[].class);
                                if (eventList == null) {
                                    eventList = new Offer[0];

                                }
                                Offer newestItem = null;
                                for (Offer event : eventList) {
                                    if (event.mobileAppId.equals(packageName)) {
                                        newestItem = event;
                                        break;
                                    }
                                }
                                if (newestItem != null) {
                                    details.setCpeRewardBeans(newestItem.getCpeRewardBeans());
                                } else {
                                    // This continue belongs to the inner loop, so the offer is
                                    // skipped for this reward item only.
                                    continue;
                                }

                            }

                            // Linear duplicate check by campId; the first matching occurrence wins
                            // and keeps its position.
                            boolean isAppended = false;
                            for (int j2 = 0; j2 < rewardItemList.size(); j2++) {
                                if (rewardItemList.get(j2).campId.equals(details.campId)) {
                                    isAppended = true;
                                    break;
                                }
                            }
                            if (!isAppended) {
                                if (details.eventOffer == 1) {
                                    hasShow = true;

                                }


                                rewardItemList.add(details);
                            }
                        }
                    }
                }
            }
        }
        try {
            // The placeholder entry is added only when at least one event offer was added and the
            // user info check passes; any exception from that lookup is swallowed and the list is
            // returned without it.
            if (hasShow && ConfigManager.getUserInfo().application.equals(StringDecoder.decode("", "")) && ConfigManager.getUserInfo().enabled) {
                Offer details_fake = new Offer();
                details_fake.eventOffer = 1;
                rewardItemList.add(details_fake);

            }

        } catch (Exception ignore) {

        }
        return rewardItemList.toArray(new Offer[rewardItemList.size()]);
    }


    /**
     * Returns 0 for a campaign that has never been counted or has just been reset.
     */
    public static int getCount(Offer item) {
        return PrefsStore.getInt(item.campId + countSuffix, 0);
    }

    /**
     * Each pick increments the chosen offer's count. With a limit of 3, the same offer is returned
     * three times before the next one is considered. Only offers whose status is not 2 are ever
     * returned; null comes back when none exist.
     */
    public static Offer pickNext() {
        Offer[] items = getAvailableItems();
        for (Offer offer : items) {
            if (offer.status != 2 && !isLimitReached(offer) && !TextUtils.isEmpty(offer.mobileAppId)) {

                incrementCount(offer);
                return offer;
            }
        }
        // Second pass over the extra offers, which skips the package check applied to the first
        // pass.
        Offer[] extras = BelveRoManager.getExtraOffers();
        for (Offer extra : extras) {
            if (extra.status != 2 && !isLimitReached(extra)) {
                incrementCount(extra);
                return extra;
            }

        }


        // Reached when every candidate is at its limit. All eligible counts are zeroed, and the
        // first one found is counted once and returned, so the next round starts from it.
        Offer firstValidOne = null;
        for (Offer offer : getAvailableItems()) {
            if (offer.status != 2) {

                if (TextUtils.isEmpty(offer.mobileAppId)) {
                    continue;
                } else {
                    // Reset applies to every eligible offer, not just the one returned, so all of
                    // them get a fresh allowance.
                    resetCount(offer);
                    if (firstValidOne == null) {
                        incrementCount(offer);
                        firstValidOne = offer;
                    }
                }
            }

        }
        Offer[] extrasr = BelveRoManager.getExtraOffers();
        for (Offer extra : extrasr) {
            if (extra.status != 2) {
                resetCount(extra);

                if (firstValidOne == null) {
                    incrementCount(extra);
                    firstValidOne = extra;
                }
            }

        }

        return firstValidOne;

    }

    /**
     * With a limit of 2, counts 0 and 1 give false and 2 gives true. A limit of -1 means no limit,
     * and a limit of 0 makes every offer count as limited, which sends pickNext straight to the
     * reset path.
     */
    public static boolean isLimitReached(Offer item) {
        if(cachedLimit == -9999) {
            cachedLimit = AppUtils.getInt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        }
        if (cachedLimit == -1) {
            return false;
        }

        return getCount(item) >= cachedLimit;
    }

}
