/*
 * Drives LaunchActivity under Robolectric for a returning user who has already agreed, starting it
 * with a link and a "from" extra. The test first clears the static config, reward and user caches,
 * then polls the main looper until the launcher starts its next activity. It checks that the main
 * screen receives the same link and extra, that the stored user info counts one open, and that the
 * launcher is finishing.
 */
package g.f.c.n.ui.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigManager;
import app.offers.RedeemItem;
import app.reward.RewardItemManager;
import app.user.UserInfo;
import coroutines.ConfigRegistry;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** The cash-out list is under a hidden config key: it is given as empty. */
    @Test
    public void aReturningUserIsTakenToTheMainScreenWithWhatTheLauncherGotWhenTheStartLoadEnds() throws InterruptedException {
        // Clears the static config and reward caches so that state left by other tests cannot
        // shortcut the start load.
        ConfigRegistry.store = null;
        ConfigManager.cachedConfig = null;
        RewardItemManager.serverItems = null;
        RewardItemManager.items = new RedeemItem[0];
        // Marks the agreement as already accepted, which is the returning-user case this test
        // covers.
        PrefsStore.putBoolean(LaunchActivity.AGREED_KEY, true);
        // With no user info cached, the open count read at the end comes from this launch alone.
        ConfigManager.userInfo = null;
        Uri link = Uri.parse("https://play.example/offer?=c1001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class).setData(link).putExtra("from", "notification");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, start).setup().get();
        // Setup returns before the next activity has been started, so only the progress flag can
        // be checked here.
        assertTrue(activity.progressDone);

        Intent next = null;
        // Polls for up to 10 seconds, idling the main looper every 50 ms, because the hand-off to
        // the next screen arrives through posted work after setup.
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getData());
        assertEquals("notification", next.getStringExtra("from"));
        // The open count is 1 because user info was cleared above, so only this launch is counted.
        assertEquals(1, PrefsStore.getObject("UINFO_KEY", UserInfo.class).openCount);
        assertTrue(activity.isFinishing());
    }
}
