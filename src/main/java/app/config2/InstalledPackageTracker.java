/*
 * Keeps the offer list and per-app step progress in static fields that PackageDataCallback also
 * writes, and filters and syncs offers against AppUsageTracker state. getAvailablePackages loads
 * cached offers from PrefsStore when none are in memory. It then drops offers being tracked,
 * offers whose package is installed (adding them to AppUsageTracker.reportedApps) and offers
 * already reported. The sync methods collect offers whose eventOffer is 1, send their campaign ids
 * through AnalyticsLogger and rebuild componentsByPackage from the returned records. Per-campaign
 * flags in PrefsStore stop each completion event from being logged more than once.
 */
package app.config2;

import android.content.pm.PackageInfo;
import android.util.Log;

import app.core.AppUtils;
import app.offers.Offer;
import app.offers.OfferStep;
import app.offer.OfferRecord;
import app.reward.AppUsageTracker;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import network.ResultCallback;
import network.TypedCallback;

import prefs.PrefsStore;

import offer.OfferQuery;
import offer.RewardItem;

import analytics.AnalyticsLogger;

import app.filter.AppFilter;

import responses.OfferRecordResult;

public class InstalledPackageTracker {
    /**
     * Reward rows from remote config, filled lazily by PackageDataCallback, where index 0 serves
     * as the default reward.
     */
    public static RewardItem[] remoteConfigs;
    /**
     * In-memory offer list, null until PackageDataCallback stores a fetch result or
     * getAvailablePackages reads it back from PrefsStore under appListKey.
     */
    public static Offer[] cachedApps;
    public static final String appListKey = StringDecoder.decode("", "");
    /**
     * Used as the request path for the step sync in syncPackages.
     */
    public static final String hiddenKey = StringDecoder.decode("", "");
    /**
     * Prefix joined with a campaign id to form the per-offer flag key read by isPackageFlagged.
     */
    public static final String installedKeyPrefix = StringDecoder.decode("", "");
    public static final String flagKey;
    public static final String tag = "InstalledPackageTracker";
    /**
     * Steps per app package id, rebuilt wholesale on each successful syncPackages response; an
     * offer with no matching records maps to an empty array.
     */
    public static Map<String, OfferStep[]> componentsByPackage;

    static {
        StringDecoder.decode("", "");
        flagKey = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        componentsByPackage = new HashMap<>();
    }

    /**
     * Returns the cached offers that are neither being tracked nor already installed.
     */
    public static Offer[] getAvailablePackages() {
        // The prefs copy is read only when no in-memory list exists, so a list set by
        // PackageDataCallback takes priority.
        if (cachedApps == null) {
            cachedApps = PrefsStore.getObject(appListKey, Offer[].class);
        }
        final Offer[] junkApps = cachedApps;
        if (junkApps != null) {
            // A mutable copy, so removals below leave the cachedApps array intact while the Offer
            // objects themselves stay shared.
            final List<Offer> result = new ArrayList<>(Arrays.asList(junkApps));
            //Lay ds ung dung dang test
            AppUsageTracker.loadState();
            List<Offer> testingApps = AppUsageTracker.trackedApps;
            if (testingApps.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    for (int j = 0; j < testingApps.size(); j++) {
                        //Dang test
                        if (result.get(i).mobileAppId.equals(testingApps.get(j).mobileAppId)) {
                            // After removing index i the next element shifts into i, so i steps
                            // back to examine it; the break stops comparing an element that is
                            // already gone.
                            result.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
            //Lay ds ung dung danh dau da cai
            List<Offer> reportedapp = AppUsageTracker.reportedApps;

            final List<PackageInfo> packages = AppFilter.context.getPackageManager().getInstalledPackages(0);
            if (packages != null && !packages.isEmpty()) {
                for (int i = 0; i < packages.size(); i++) {
                    //ung dung cai
                    for (int j = 0; j < result.size(); j++) {
                        if (result.get(j).mobileAppId.equals(packages.get(i).packageName)) {
                            //add ung dung cai
                            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result.get(j).mobileAppId);
                            boolean isapp = false;
                            // The installed offer is added only when its mobileAppId is not
                            // already reported, so repeated calls do not duplicate it.
                            for (int k = 0; k < reportedapp.size(); k++) {
                                if (reportedapp.get(k).mobileAppId.equals(result.get(j).mobileAppId)) {
                                    isapp = true;
                                    break;
                                }
                            }
                            if (!isapp) {
                                reportedapp.add(result.get(j));
                            }
                            // The break ends the scan for this package right after removal, so the
                            // shifted list is not indexed further for it.
                            result.remove(j);
                            break;
                        }
                    }
                }
            }
            // This pass also drops offers reported earlier whose app is no longer found installed,
            // using the same step-back index.
            if (reportedapp.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    for (int j = 0; j < reportedapp.size(); j++) {
                        if (result.get(i).mobileAppId.equals(reportedapp.get(j).mobileAppId)) {
                            result.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
            // Example: cached [A,B,C,D], A tracked, B installed and unreported, C reported
            // earlier; B is added to reportedApps and only [D] is returned.
            return result.toArray(new Offer[result.size()]);
        } else {
            // With nothing in memory or prefs the result is an empty array, not null.
            return new Offer[0];
        }
    }

    /**
     * True once markPackageFlagged has run for this campaign id; false otherwise.
     */
    public static boolean isPackageFlagged(final Offer info) {
        return PrefsStore.getBoolean(installedKeyPrefix + info.campId, false);
    }

    /**
     * Sends the campaign ids of all given offers in one request and, on success, turns the
     * returned records into OfferStep lists per offer; the caller's callback gets the success flag
     * and null data in both outcomes.
     */
    public static void syncPackages(final List<Offer> infos, final ResultCallback callback) {
        final ArrayList<String> ids = new ArrayList<>();
        for (final Offer info : infos) {
            ids.add(info.campId);
        }
        final OfferQuery request = new OfferQuery();
        request.offerIds = ids;
        request.method = StringDecoder.decode("", "");
        request.path = InstalledPackageTracker.hiddenKey;
        AnalyticsLogger.send(request, request.path, new TypedCallback<OfferRecordResult>() {
            @Override
            public void onResult(final boolean success,
                                 final OfferRecordResult result) {
                final OfferRecordResult response = (OfferRecordResult) result;
                if (success && response != null) {
                    // The map is cleared only on success, so a failed sync keeps the previous
                    // steps, while a successful one drops entries for apps not in infos.
                    componentsByPackage.clear();
                    // The payload is cast to OfferRecord[]; any other runtime type throws
                    // ClassCastException.
                    final OfferRecord[] steps = (OfferRecord[]) response.data;
                    for (final Offer info : infos) {
                        final List<OfferStep> steps2 = new ArrayList<>();
                        int countSuccess = 0;
                        // Each record whose offerId matches this campaign becomes one step with
                        // target 1; current becomes 1 only when status is 1, which also counts
                        // toward countSuccess.
                        for (final OfferRecord step : steps) {
                            final OfferStep campaignInfo = new OfferStep();
                            if (info.campId.equals(step.offerId)) {
                                campaignInfo.title = campaignInfo.description = step.subDesc;
                                campaignInfo.target = 1;
                                campaignInfo.current = 0;
                                if (step.status == 1) {
                                    campaignInfo.current = 1;
                                    countSuccess++;
                                    // The flag keyed by sub id and campaign id makes each step's
                                    // completion event fire once across syncs.
                                    if (!PrefsStore.getBoolean(step.subId + StringDecoder.decode("", "") + info.campId, false)) {
                                        PrefsStore.putBoolean(step.subId + StringDecoder.decode("", "") + info.campId, true);
                                        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), info.mobileAppId, StringDecoder.decode("", ""), info.campId, StringDecoder.decode("", ""), info.cpeReward, StringDecoder.decode("", ""), step.subId);
                                    }
                                }
                                steps2.add(campaignInfo);
                            }
                        }
                        // Stored even when empty, so every synced app gets an entry; the same
                        // steps are also attached to the offer.
                        componentsByPackage.put(info.mobileAppId, steps2.toArray(new OfferStep[steps2.size()]));
                        info.setCpeRewardBeans(steps2);
                        // Without this skip, zero steps would satisfy 0 >= 0 and an offer with no
                        // records would count as finished.
                        if (steps2.isEmpty()) {
                            continue;
                        }
                        // Example: 3 records all with status 1 give countSuccess 3 >= 3, so the
                        // campaign event is logged once, guarded by its own prefs flag.
                        if (countSuccess >= steps2.size() && !PrefsStore.getBoolean(StringDecoder.decode("", "") + info.campId, false)) {
                            PrefsStore.putBoolean(StringDecoder.decode("", "") + info.campId, true);
                            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), info.mobileAppId, StringDecoder.decode("", ""), info.campId, StringDecoder.decode("", ""), info.cpeReward);
                        }
                    }
                }
                callback.onResult(success, null);
            }
        });
    }

    /**
     * Sets the flag read by isPackageFlagged; it stays set in PrefsStore.
     */
    public static void markPackageFlagged(final Offer info) {
        PrefsStore.putBoolean(installedKeyPrefix + info.campId, true);
    }

    /**
     * Syncs steps for tracked offers whose eventOffer is 1, then saves tracking state, reports the
     * result and posts an INSTALLED_SYNCED event.
     */
    public static void syncInstalledPackages(final ResultCallback callback) {
        AppUsageTracker.loadState();
        final List<Offer> testing = AppUsageTracker.trackedApps;
        final List<Offer> installed = new ArrayList<>();
        for (final Offer info : testing) {
            if (info.eventOffer == 1) {
                installed.add(info);
            }
        }
        syncPackages(installed, new ResultCallback() {
            @Override
            public void onResult(final boolean success,
                                 final Object obj) {
                // Runs after the sync, so the tracked offers are saved after setCpeRewardBeans has
                // updated them.
                AppUsageTracker.saveTrackedApps();
                // The callback may be null; the event below is posted either way.
                if (callback != null) {
                    callback.onResult(success, null);
                }
                // Notify listeners that the tracked offers were refreshed
                EventBus.getDefault().post(new CpeEvent(CpeEvent.CpeEventType.INSTALLED_SYNCED));
            }
        });
    }

    /**
     * Syncs offers still available per getAvailablePackages with eventOffer 1, then writes
     * cachedApps to PrefsStore; those offers are the same objects, so their new steps are stored
     * too.
     */
    public static void syncAllPackages(final ResultCallback callback) {
        final List<Offer> all = new ArrayList<>();
        for (final Offer info : getAvailablePackages()) {
            if (info.eventOffer == 1) {
                all.add(info);
            }
        }
        syncPackages(all, new ResultCallback() {
            @Override
            public void onResult(final boolean b,
                                 final Object o) {
                PrefsStore.putObject(StringDecoder.decode("", ""), cachedApps);
                if (callback != null) {
                    callback.onResult(b, null);
                }
            }
        });
    }

}
