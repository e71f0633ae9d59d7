package g.f.c.n.g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.AnalyticsLogger;

import g.f.c.n.e.StatLogger;

import app.core.AppUtils;

import app.offers.Offer;

import decoder.StringDecoder;

import java.util.List;

import app.model.PopupInfo;

import time.TimeUtil;

import app.reward.AppUsageTracker;

import app.reward.ForegroundAppChecker;

public class AppEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(StringDecoder.a("", ""))) {
            try {
                if(ForegroundAppChecker.getForegroundState(context, StringDecoder.a("", "")) == 0) {
                    return;
                }

                // record the install time of the tracked app whose package was just added
                String packageName = intent.getData().getSchemeSpecificPart();
                List<Offer> trackedApps = AppUsageTracker.refreshTrackedApps(false);
                for (int i = 0; i < trackedApps.size(); i++) {
                    Offer item = trackedApps.get(i);
                    if (!item.mobileAppId.equals(packageName)) {
                        continue;
                    }

                    AnalyticsLogger.log(
                            StringDecoder.a("", ""),
                            StringDecoder.a("", ""),
                            item.mobileAppId,
                            StringDecoder.a("", ""),
                            item.extraJson
                    );

                    item.installTime = TimeUtil.currentTimeMillis() / 1000;

                    PopupInfo popInfo = (PopupInfo) AppUtils.getConfigValue(
                            StringDecoder.a("", ""),
                            StringDecoder.a("", ""),
                            PopupInfo.class
                    );
                    StatLogger.report(
                            popInfo.title,
                            popInfo.content,
                            item.mobileAppId,
                            popInfo.action,
                            StatLogger.StatEvent.APP_INSTALLED
                    );

                    break;
                }

                AppUsageTracker.saveTrackedApps();
            } catch (Exception e) {
            }
        }
    }
}
