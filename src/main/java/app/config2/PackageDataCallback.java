/*
 * Handles a fetched offer array: on success it becomes InstalledPackageTracker.cachedApps, and
 * each offer gets its reward from the remote config rows matched by package name. The rewards are
 * then summed, logged and the array is saved to PrefsStore. On failure a bare event is logged. The
 * wrapped callback receives the success flag and cachedApps in both cases.
 */
package app.config2;

import app.core.AppUtils;
import app.offers.Offer;

import strings.StringDecoder;

import network.ResultCallback;

import prefs.PrefsStore;

import offer.RewardItem;

public class PackageDataCallback implements ResultCallback<Offer[]> {

    public final ResultCallback callback;

    public PackageDataCallback(final ResultCallback callbackValue) {
        this.callback = callbackValue;
    }

    @Override
    public void onResult(final boolean success,
                         final Offer[] result) {
        double totalReward = 0;
        final Offer[] packages = result;
        if (success && packages != null) {
            InstalledPackageTracker.cachedApps = packages;
            // Remote reward rows are fetched once and reused for later results.
            if (InstalledPackageTracker.remoteConfigs == null)
                InstalledPackageTracker.remoteConfigs = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), RewardItem[].class);
            for (int i = 0; i < InstalledPackageTracker.cachedApps.length; i++) {
                // Row 0 is the default and is skipped in the match; e.g. an offer with no matching
                // package name and reward 0.0 takes row 0's reward.
                for (int j = 1; j < InstalledPackageTracker.remoteConfigs.length; j++) {
                    if (InstalledPackageTracker.cachedApps[i].mobileAppId.equals(InstalledPackageTracker.remoteConfigs[j].packageName)) {
                        InstalledPackageTracker.cachedApps[i].cpeReward = InstalledPackageTracker.remoteConfigs[j].reward;
                        break;
                    }
                }
                if (InstalledPackageTracker.cachedApps[i].cpeReward == 0.0) {
                    InstalledPackageTracker.cachedApps[i].cpeReward = InstalledPackageTracker.remoteConfigs[0].reward;
                }
                totalReward = AppUtils.addDecimal(totalReward, InstalledPackageTracker.cachedApps[i].cpeReward);
            }
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), totalReward);
            PrefsStore.putObject(StringDecoder.decode("", ""), packages);
        } else {
            AppUtils.logEvent(StringDecoder.decode("", ""));
        }
        // On failure this passes whatever cachedApps held before, possibly null.
        callback.onResult(success, InstalledPackageTracker.cachedApps);
    }
}
