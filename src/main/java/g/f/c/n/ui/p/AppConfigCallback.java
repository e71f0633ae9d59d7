package g.f.c.n.ui.p;

import network.ResultCallback;

import network.TaskDispatcher;

import app.offers.Offer;

/**
 * Hands the launch step to the main thread once the load has finished.
 */
public class AppConfigCallback implements ResultCallback<Offer[]> {
    public final StartupCallback owner;

    public AppConfigCallback(StartupCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, Offer[] offers) {
        TaskDispatcher.getInstance().postToMain(new DelayedLaunchTask(this));
    }
}
