package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

// 记录已启动的Activity栈
public abstract class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Class names of started activities, most recent last. An empty list means no activity is
     * visible.
     * Each name carries its instance's identity hash, so two instances of one class are two entries.
     */
    public ArrayList<String> activityStack = new ArrayList<>();

    @Override
    public void onActivityPaused(Activity activity) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
    @Override
    public void onActivityResumed(Activity activity) {
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
    public boolean isStackEmpty() {
        return activityStack.size() == 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String endActivityName = "";
        if (activityStack.size() > 0)
            endActivityName = activityStack.get(activityStack.size() - 1);
        String activityName = activity.getComponentName().getClassName() + "@" + System.identityHashCode(activity);
        // Skips only a name equal to the top entry, so one activity can still appear at
        // non-adjacent positions.
        if (!activityName.equals(endActivityName))
            activityStack.add(activityName);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String activityName = activity.getComponentName().getClassName() + "@" + System.identityHashCode(activity);
        for (String e : activityStack) {
            if (e.equals(activityName)) {
                // Removes the first (earliest) match. The break avoids iterating after the list is
                // modified.
                activityStack.remove(e);
                break;
            }
        }
    }
}
