/*
 * Thin wrappers over android.util.Log that write debug, warning and error lines under the fixed
 * tag AppLog. An instance method logs an argument array at any priority and tag.
 */
package app.util;

import android.util.Log;

import java.util.Arrays;

public class AppLog {
    public static final String TAG = "AppLog";
    public static final AppLog logger = new AppLog();

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debugFormat(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(Throwable error) {
        Log.w(TAG, error);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public void log(int priority, String tag, Object[] args) {
        // Arrays.toString renders the arguments as [a, b], and a null array as the text null.
        Log.println(priority, tag, Arrays.toString(args));
    }
}
