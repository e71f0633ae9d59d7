/*
 * Handles a broadcast whose action matches one decoded string: after a foreground-state check, it
 * finds the tracked offer whose package matches the intent's data, logs an analytics event, stamps
 * the install time and shows a popup from config, then saves the tracked apps.
 */
package g.f.c.n.g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.AnalyticsLogger;

import g.f.c.n.e.PopupNotifier;

import app.core.AppUtils;

import app.offers.Offer;

import strings.StringDecoder;

import java.util.List;

import app.model.PopupInfo;

import app.view.TimeUtil;

import app.reward.AppUsageTracker;

import app.reward.ForegroundAppChecker;

public class AppEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode("", ""))) {
            try {
                // The receiver does nothing when the foreground state check returns 0.
                if(ForegroundAppChecker.getForegroundState(context, StringDecoder.decode("", "")) == 0) {
                    return;
                }

                // record the install time of the tracked app whose package was just added
                String packageName = intent.getData().getSchemeSpecificPart();
                // The package name comes from the data URI's scheme-specific part, the
                // package-name part of a package URI, and is matched against the freshly refreshed
                // tracked apps.
                List<Offer> trackedApps = AppUsageTracker.refreshTrackedApps(false);
                for (int i = 0; i < trackedApps.size(); i++) {
                    Offer item = trackedApps.get(i);
                    if (!item.mobileAppId.equals(packageName)) {
                        continue;
                    }

                    AnalyticsLogger.log(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            item.mobileAppId,
                            StringDecoder.decode("", ""),
                            item.extraJson
                    );

                    // Milliseconds are turned into whole seconds, e.g. 12345678 becomes 12345.
                    item.installTime = TimeUtil.getCurrentTime() / 1000;

                    PopupInfo popInfo = AppUtils.getConfigValue(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            PopupInfo.class
                    );
                    // Without a popup config the loop ends here, but the save below still runs.
                    if (popInfo == null)
                        break;
                    PopupNotifier.report(
                            popInfo.title,
                            popInfo.content,
                            item.mobileAppId,
                            popInfo.action,
                            PopupNotifier.StatEvent.APP_INSTALLED
                    );

                    // Only the first tracked app matching the package is handled.
                    break;
                }

                // Runs whether or not a match was found; any exception in this block is dropped
                // silently.
                AppUsageTracker.saveTrackedApps();
            } catch (Exception e) {
            }
        }
    }
}
