/*
 * Static helpers for the app's usage-related permission, counts and app launching, reaching the
 * system through the MainActivity singleton or the GVApplication context. openUsageSettings tries
 * a package-specific settings intent, falls back to a second intent, and shows a toast only if
 * both fail. hasUsageAccess reads an app-op mode for the current uid and package. getItemCount
 * adds a public counter to the size of AppUsageTracker's archived list after reloading that state,
 * and UsageTimeComparator orders UsageStats by foreground time.
 */
package app.reward;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import strings.StringDecoder;
import g.f.c.n.GVApplication;
import g.f.c.n.ui.p.MainActivity;

import java.util.Comparator;

public class AppUsageHelper {
    /**
     * Public mutable counter added on top of the archived-app count in getItemCount; nothing in
     * this class resets it.
     */
    public static int extraCount = 0;

    public static void openUsageSettings() {
        try {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + MainActivity.getInstance().getPackageName());
            // The intent data is a decoded URI prefix followed by this app's package name, so the
            // target screen is specific to this package.
            Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(StringDecoder.decode("", "") + MainActivity.getInstance().getPackageName()));
            MainActivity.getInstance().startActivity(intent);
        } catch (Exception e) {
            // If the first activity cannot be started, a second intent with only an action is
            // tried; the toast appears only when both fail.
            try {
                MainActivity.getInstance().startActivity(new Intent(StringDecoder.decode("", "")));
            } catch (Exception e1) {
                Toast.makeText(MainActivity.getInstance(), StringDecoder.decode("", ""), Toast.LENGTH_LONG).show();
                e1.printStackTrace();
            }
        }
    }

    public static boolean hasUsageAccess() {
        AppOpsManager appOpsManager = (AppOpsManager) GVApplication.getContext().getSystemService(StringDecoder.decode("", ""));
        int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode("", ""), android.os.Process.myUid(), GVApplication.getContext().getPackageName());
        // MODE_DEFAULT defers to the permission check below; any other mode counts as granted only
        // when it is MODE_ALLOWED, so MODE_IGNORED or MODE_ERRORED give false.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            if (GVApplication.getContext().checkCallingOrSelfPermission(StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return (mode == AppOpsManager.MODE_ALLOWED);
        }
    }

    public static int getItemCount() {
        int count = extraCount;
        // loadState runs before archivedApps is read so the size reflects persisted state; e.g.
        // extraCount 2 with 3 archived apps returns 5.
        AppUsageTracker.loadState();
        return count + AppUsageTracker.archivedApps.size();
    }

    public static void launchApp(String ss) {
        Intent launchAppIntent = MainActivity.getInstance().getPackageManager().getLaunchIntentForPackage(ss);
       
        // Does nothing when the package has no launch intent or is this app itself.
        if (launchAppIntent != null && !MainActivity.getInstance().getPackageName().equals(ss)) {
            MainActivity.getInstance().startActivity(launchAppIntent);
        }
    }

    public static class UsageTimeComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            UsageStats i0 = (UsageStats) a;
            UsageStats i1 = (UsageStats) b;
            // The arguments are swapped so larger foreground time sorts first, giving descending
            // order.
            return Long.compare(i1.getTotalTimeInForeground(), i0.getTotalTimeInForeground());
        }
    }
}
