/*
 * Application entry point. onCreate stores itself in static fields read by ConfigManager,
 * AppFilter and getInstance, then loads AppConfig, then registers the lifecycle reporter. The
 * statics are null until onCreate has run.
 */
package g.f.c.n;

import android.app.Application;
import android.content.Context;

import analytics.AppLifecycleReporter;

import app.config.ConfigManager;
import app.filter.AppFilter;

import config.AppConfig;

public class GVApplication extends Application {
    public static GVApplication instance;

    public static GVApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ConfigManager.application = this;
        AppFilter.context = this;
        AppConfig.load(this);
        registerActivityLifecycleCallbacks(AppLifecycleReporter.getInstance());
    }
}
