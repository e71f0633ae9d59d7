package g.f.c.n.g;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigManager;
import app.offers.Offer;
import app.reward.AppUsageTracker;

@RunWith(RobolectricTestRunner.class)
public class AppEventReceiverTest {

    /**
     * Handed the broadcast it is registered for (its action is hidden, so ""), it stops at its
     * foreground check, a system service looked up by a hidden name; its catch swallows the stop,
     * so the tracked offer's install is not recorded.
     */
    @Test
    public void anInstalledTrackedOfferStopsAtTheForegroundCheckUnrecorded() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.application = app;
        AppUsageTracker.trackedApps = null;
        Offer game = new Offer();
        game.mobileAppId = "com.example.game";
        game.status = 1;
        AppUsageTracker.addTrackedApp(game);

        new AppEventReceiver().onReceive(app, new Intent("", Uri.parse("package:com.example.game")));

        assertEquals(0, AppUsageTracker.findTrackedApp("com.example.game").installTime);
    }
}
