/*
 * On the launch dialog's result, clears the showing flag; once progress has finished, it opens the
 * main screen if the user agreed or shows the agreement otherwise.
 */
package app.redeem;

import g.f.c.n.ui.p.LaunchActivity;
import network.ResultCallback;

public class LaunchCallback implements ResultCallback {
    public final LaunchActivity activity;
    public LaunchCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object result) {
        activity.dialogShowing = false;

        if (activity.progressDone) {
            if (activity.agreed) {
                LaunchActivity.navigateToMain(activity);
            } else {
                activity.showAgreement();
            }
        }
    }
}
