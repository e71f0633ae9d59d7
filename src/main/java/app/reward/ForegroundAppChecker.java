/*
 * Queries ActivityManager to tell whether a process or task of a package is in front.
 * isAppInForeground matches foreground-importance processes against a package name set once in the
 * static initializer. getForegroundState checks up to 20 running tasks for a caller-given package
 * and returns a three-way code.
 */
package app.reward;

import android.app.ActivityManager;
import android.content.Context;

import strings.StringDecoder;

import java.util.Iterator;
import java.util.List;

public final class ForegroundAppChecker {
    /**
     * Assigned in the static block from a decoded string and read only by isAppInForeground.
     */
    public static final String packageName;

    static {
        StringDecoder.decode("", "");
        packageName = StringDecoder.decode("", "");
    }

    public static boolean isAppInForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode("", ""))).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo runningAppProcess = it.next();
                // Only processes with IMPORTANCE_FOREGROUND are compared; any other importance is
                // skipped even when the name matches.
                if (runningAppProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    continue;
                } else if (runningAppProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // 1: package is the top task, 2: package has some task on top, 0: neither
    public static int getForegroundState(Context context, String packageName) {
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = ((ActivityManager) context.getSystemService(StringDecoder.decode("", ""))).getRunningTasks(20);
        // The first task in the list is treated as the top one; a match there returns 1 before the
        // full scan.
        if (runningTaskInfos != null && runningTaskInfos.size() > 0 && runningTaskInfos.get(0).topActivity != null && runningTaskInfos.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }
        // Any later task whose top activity belongs to the package gives 2.
        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
            if (taskInfo.topActivity != null && taskInfo.topActivity.getPackageName().equals(packageName)) {
                return 2;
            }
        }
        return 0;
    }
}
