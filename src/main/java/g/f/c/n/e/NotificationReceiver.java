/*
 * Decides which screen to open when a notification broadcast arrives. ForegroundAppChecker reports
 * a state for ForegroundAppChecker.packageName. When the state is non-zero, a notification that
 * carries a package name and a deeplink flag of 1 opens that package: its launcher if it is
 * installed, otherwise a URI built from a decoded prefix plus the package name. Any other
 * notification in that state opens MainActivity. When the state is zero, a redirect extra matching
 * a fixed value brings MainActivity to the front, and anything else starts the launch intent for
 * packageName with one extra forwarded. Every branch except the last logs an event first.
 */
package g.f.c.n.e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.reward.ForegroundAppChecker;

import app.core.AppUtils;

import g.f.c.n.ui.p.MainActivity;

import strings.StringDecoder;

import app.filter.AppFilter;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = ForegroundAppChecker.packageName;
        int state = ForegroundAppChecker.getForegroundState(context, packageName);

        if (state != 0) {
            String pkgName = intent.getStringExtra(StringDecoder.decode("", ""));
            int deeplink = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            // Both conditions must hold: a non-empty package name alone still falls through to
            // MainActivity unless the deeplink extra is exactly 1, and a missing deeplink extra
            // reads as 0.
            if (pkgName != null && !TextUtils.isEmpty(pkgName) && deeplink == 1) {
                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), intent.getStringExtra(StringDecoder.decode("", "")), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (AppFilter.isInstalled(pkgName)) {
                    Intent i = context.getPackageManager().getLaunchIntentForPackage(pkgName);
                    // FLAG_ACTIVITY_NEW_TASK is required because a BroadcastReceiver's context has
                    // no activity task to start into.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(i);
                } else {
                    Intent launchIntent = new Intent();
                    launchIntent.setAction(StringDecoder.decode("", ""));
                    launchIntent.setData(Uri.parse(StringDecoder.decode("", "") + pkgName));
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
            } else {
                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), intent.getStringExtra(StringDecoder.decode("", "")), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Intent i = new Intent(context, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } else {
            String redirect = intent.getStringExtra(StringDecoder.decode("", ""));
            // The isEmpty check guards the equals call, since a missing extra comes back as null.
            if (!TextUtils.isEmpty(redirect) && redirect.equals(StringDecoder.decode("", ""))) {
                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), intent.getStringExtra(StringDecoder.decode("", "")), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Intent i = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity in the task
                // forward instead of stacking a new instance on top.
                i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {
                Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.putExtra(StringDecoder.decode("", ""), intent.getStringExtra(StringDecoder.decode("", "")));
                context.startActivity(i);
            }
        }
    }
}
