package g.f.c.n.e;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The in-app notification of a claimable extra reward (from the Rewards tab). It builds its
 * RemoteViews for the package named by a hidden string, and RemoteViews("") throws: the job stops
 * there, after its debounce.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerNotifierTest {

    @Test
    public void aSecondNotificationWithinOneAndAHalfSecondsIsDropped() {
        Context app = RuntimeEnvironment.getApplication();
        InnerNotifier.recentlyShown = false;
        Runnable show = () -> InnerNotifier.showNotification(app, "Claim your bonus", "$1", PopupNotifier.StatEvent.REDEEM_EXTRA_REWARD);

        InnerNotifier.showNotification(app, "", "$1", PopupNotifier.StatEvent.REDEEM_EXTRA_REWARD); // no text: nothing
        assertFalse(InnerNotifier.recentlyShown);
        assertThrows(IllegalArgumentException.class, show::run);
        assertTrue(InnerNotifier.recentlyShown);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        show.run(); // dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertThrows(IllegalArgumentException.class, show::run);
    }
}
