package g.f.c.n.ui.p;

/**
 * Runs on the main thread: opens the main screen if the other startup step
 * has already finished, otherwise records that this step is done.
 */
public class DelayedLaunchTask implements Runnable {
    public final AppConfigCallback owner;

    public DelayedLaunchTask(AppConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LaunchActivity activity = owner.owner.owner.outer;
        if (activity.progressDone) {
            LaunchActivity.navigateToMain(activity);
        } else {
            activity.progressDone = true;
        }
    }
}
