package platform;

import android.os.Build;

public class DeviceInfo {
    /** PackageManager answers isInstantApp from API 26 on. */
    public static boolean isInstantAppCapable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
