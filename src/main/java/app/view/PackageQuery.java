/*
 * Wraps the PackageManager of one stored Context for package lookups, which rethrow
 * NameNotFoundException for unknown names, and decides whether the process calling in over Binder
 * is an instant app.
 */
package app.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import platform.DeviceInfo;

public class PackageQuery {

    public PackageQuery(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        Context context = this.context;
        // A call from this process's own uid is answered by TimeUtil's cached check for this app;
        // other callers need their uid resolved to a package name first, and an unresolvable uid
        // or a platform without instant-app support yields false.
        if (Binder.getCallingUid() == Process.myUid()) {
            return TimeUtil.isInstantApp(context);
        }
        if (DeviceInfo.isInstantAppCapable()) {
            String nameForUid;
            nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    public final Context context;

}
