package g.f.c.n.ui.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigManager;
import app.offers.ItemCallback;
import app.reward.RewardItemManager;
import coroutines.ConfigRegistry;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * A user who agreed before: the start load runs through (config, cash-out items, offer list,
     * each failing over to what it has) and its end opens the main screen. The cash-out list is
     * given as empty: the config looks it up under a hidden key, and without it the load stops at
     * RewardItemManager.getSortedItems.
     */
    @Test
    public void aReturningUserIsTakenToTheMainScreenWhenTheStartLoadEnds() throws InterruptedException {
        ConfigRegistry.store = null;
        ConfigManager.cachedConfig = null;
        RewardItemManager.serverItems = null;
        RewardItemManager.items = new ItemCallback[0];
        PrefsStore.putBoolean(LaunchActivity.AGREED_KEY, true);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(activity.progressDone);

        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
