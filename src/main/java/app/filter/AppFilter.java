/*
 * Collects device and install facts for the rest of the app through static helpers that read the
 * shared Android context, so that context must be set before any of them runs. The single instance
 * carries only the channel and attribution fields. getDeviceId falls back from the system Android
 * ID to a stored ID and finally to a new random one, and getRidPrefix reuses that ID.
 */
package app.filter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;
import java.util.UUID;

import prefs.PrefsStore;
import strings.StringDecoder;

/** The Application sets context at start. */
public class AppFilter {
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a half-built
     * object.
     */
    public static volatile AppFilter instance;
    public static Context context;

    /** The channel the app was installed through, sent as the "Channel" header. */
    public String channel = "";
    /** The install attribution data as JSON (holds "af_siteid"); null until known. */
    public String configJson;

    public static AppFilter getInstance() {
        if (instance == null) {
            synchronized (AppFilter.class) {
                if (instance == null) {
                    instance = new AppFilter();
                }
            }
        }
        return instance;
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = PrefsStore.getString("DEVICE_ID", null);
            if (TextUtils.isEmpty(id)) {
                // An empty Android ID falls back to a saved value, then to a fresh UUID with its
                // dashes stripped (32 hex characters), which is stored so later calls return the
                // same ID.
                id = UUID.randomUUID().toString().replace("-", "");
                PrefsStore.putString("DEVICE_ID", id);
            }
        }
        return id;
    }

    public static String getAdId() {
        try {
            // Any failure, including the exception this call throws on the main thread, yields an
            // empty string.
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static boolean isInstalled(String packageName) {
        // An empty name is never looked up and counts as not installed.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isFiltered(String packageName) {
        return isInstalled(packageName);
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** Each request's "rid" header is this prefix and a random number. */
    public static String getRidPrefix() {
        return getDeviceId();
    }

    public static String getStoreUrl() {
        return StringDecoder.decode("", "") + context.getPackageName();
    }
}
