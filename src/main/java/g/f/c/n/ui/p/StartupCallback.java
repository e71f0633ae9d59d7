/*
 * Continues startup once the redeem-item load reports back. It logs an event and sends a usage
 * report whose handler is built around a PackageDataCallback that wraps an AppConfigCallback,
 * which posts the main-thread launch step.
 */
package g.f.c.n.ui.p;

import app.offers.RedeemItem;

import app.config2.PackageDataCallback;

import app.reward.AppUsageTracker;
import reward.UsageReportHandler;

import network.ResultCallback;

import app.core.AppUtils;

import strings.StringDecoder;

public class StartupCallback implements ResultCallback<RedeemItem[]> {
    public final LaunchActivity.StartupLoader owner;

    public StartupCallback(LaunchActivity.StartupLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, RedeemItem[] items) {
        // Neither the success flag nor the items are read, so the chain goes on the same way after
        // a failed load.
        AppConfigCallback callback = new AppConfigCallback(this);
        AppUtils.logEvent(StringDecoder.decode("", ""));
        PackageDataCallback dataCallback = new PackageDataCallback(callback);
        String appListKey = AppUsageTracker.appListKey;
        AppUsageTracker.sendUsageReport(1, 50, 1, new UsageReportHandler(dataCallback));
    }
}
