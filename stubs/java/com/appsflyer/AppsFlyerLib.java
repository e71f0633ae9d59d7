// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): events are accepted and dropped.
package com.appsflyer;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {
    private static AppsFlyerLib instance;
    private String uid;

    private AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    /**
     * Does nothing in this stub, unlike AppsFlyer, which records and sends the event.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public synchronized String getAppsFlyerUID(Context context) {
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
        }
        return uid;
    }
}
