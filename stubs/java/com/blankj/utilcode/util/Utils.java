// Stand-in for AndroidUtilCode (com.blankj:utilcode): Utils.getApp().
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    /**
     * Unlike the library, reflection repeats on every call.
     */
    public static Application getApp() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The application is not known yet", e);
        }
    }
}
