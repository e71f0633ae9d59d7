/*
 * Turns activity lifecycle callbacks into app open, foreground and exit analytics events through
 * one shared instance. The first onActivityCreated reports an app open if a device id exists.
 * onActivityStarted tests the stack before the superclass pushes the activity, and
 * onActivityStopped tests it after the superclass removes one, so an empty stack marks entering
 * and leaving the foreground. foregroundTime is stamped on entry and sent as entry_time on exit.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.config.ConfigManager;
import app.util.AppLog;
import com.google.gson.JsonObject;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import events.TaskRequest;
import app.filter.AppFilter;

public class AppLifecycleReporter extends ActivityStackTracker {

    public static volatile AppLifecycleReporter instance;

    public long foregroundTime;
    public boolean initialized;

    public static AppLifecycleReporter getInstance() {
        if (instance == null) {
            synchronized (AppLifecycleReporter.class) {
                if (instance == null) {
                    instance = new AppLifecycleReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (!initialized) {
            initialized = true;
            String deviceId = AppFilter.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                EventReporter.getInstance().reportAppOpen();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This is tested before super adds the activity, so only the first visible activity sees
        // an empty stack.
        if (isStackEmpty()) {
            foregroundTime = System.currentTimeMillis();
            String deviceId = AppFilter.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                EventReporter.getInstance().reportAppFront();
            }
            EventBus.getDefault().post(new TaskRequest(8));

        }
        super.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        long backgroundTime = System.currentTimeMillis();
        // The foregroundTime > 0 check skips the exit event when no foreground entry was ever
        // stamped.
        if (isStackEmpty() && foregroundTime > 0 && backgroundTime > foregroundTime) {
            EventReporter reporter = EventReporter.getInstance();
            String enterTime = String.valueOf(foregroundTime);
            JsonObject eventData = new JsonObject();
            eventData.addProperty("request_id", UUID.randomUUID().toString());
            eventData.addProperty("departure_time", System.currentTimeMillis());
            eventData.addProperty("entry_time", enterTime);
            reporter.reportEvent("app_exit", "4", 4, 1, "", eventData, !ConfigManager.deferUpload);
            // Clearing the timer in the background lets startTimer create a fresh one on the next
            // foreground report, since it only builds a timer when none exists.
            if (reporter.timer != null) {
                AppLog.debug("统计模块停止计时器:");
                reporter.timer.cancel();
                reporter.timer = null;
            }
        }
    }
}
