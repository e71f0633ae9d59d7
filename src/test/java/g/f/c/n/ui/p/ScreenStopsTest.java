package g.f.c.n.ui.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.offers.ItemCallback;
import app.reward2.TaskScheduler;

/**
 * Where the screens stop on the first commit's hidden strings: colours parsed from "", a system
 * service looked up by "", a config value under "" that is absent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStopsTest {

    /** Asserts that run throws, from a frame of method in a class whose name contains cls (or in a cause). */
    static void assertStopsAt(String cls, String method, ThrowingRunnable run) {
        Throwable stop = assertThrows(Throwable.class, run);
        for (Throwable t = stop; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().contains(cls) && frame.getMethodName().equals(method)) {
                    return;
                }
            }
        }
        throw new AssertionError("stopped elsewhere", stop);
    }

    static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Its background colour comes first: before the drawer, the deep link and joining the bus for CPE events. */
    @Test
    public void theMainActivityStopsAtItsWindowColourBeforeItsDeepLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gamefusion://offer/detail?campaignId=c1001"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, link);
        assertStopsAt("MainActivity", "customizeWindow", main::setup);
        assertNull(MainActivity.instance);
        assertFalse(EventBus.getDefault().isRegistered(main.get()));
    }

    /** Its tab icons parse two colours when their class loads, so its layout does not inflate. */
    @Test
    public void theHomePageStopsAtItsTabIconColours() {
        FragmentActivity activity = host();
        assertStopsAt("TabAnimView", "<clinit>", () -> activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeFragment()).commitNow());
    }

    /** Each time it comes up it checks usage access through the app-ops service, looked up by its hidden name. */
    @Test
    public void theTasksTabStopsAtTheUsageAccessService() {
        FragmentActivity activity = host();
        assertStopsAt("AppUsageHelper", "hasUsageAccess", () -> activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TaskFragment()).commitNow());
    }

    /** The move-up list picks its offers by the queue config, which the config holds under a hidden key. */
    @Test
    public void theMoveUpListStopsAtItsQueueConfig() {
        TaskScheduler.cachedConfig = null;
        new JumpListFragment(new ItemCallback()).show(host().getSupportFragmentManager(), "jump");
        assertStopsAt("TaskScheduler", "loadVisibleItems", ShadowLooper::idleMainLooper);
    }

    /** A new user is asked to agree first; laying out the agreement asks for its links' colour. */
    @Test
    public void aNewUsersAgreementStopsAtItsLinkColour() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class);
        assertStopsAt("AgreeFragment", "updateDrawState", launch::setup);
        AgreeFragment agree = (AgreeFragment) launch.get().getSupportFragmentManager().findFragmentById(0);
        Spanned text = (Spanned) agree.textView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            assertTrue(words, words.matches("-+(privacy-policy|user-agreement)-link-+"));
        }
    }
}
