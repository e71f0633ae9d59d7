/*
 * Checks that InviteAutoScrollTask, run on its own thread, sends the invite list's scroll to the
 * main thread and counts it. The RecyclerView subclass records the thread of each
 * smoothScrollToPosition call instead of scrolling.
 */
package g.f.c.n.ui.p;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.redeem.InviteAutoScrollTask;

/** The invite page stops at its hidden status-bar colour: its tips list is driven here alone. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void theTimersAutoScrollMovesTheTipsListOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InviteFragment fragment = new InviteFragment();
        List<Thread> scrolledOn = new ArrayList<>();
        fragment.recyclerView = new RecyclerView(activity) {
            @Override
            public void smoothScrollToPosition(int position) {
                scrolledOn.add(Thread.currentThread());
            }
        };
        activity.setContentView(fragment.recyclerView);

        Thread timer = new Thread(new InviteAutoScrollTask(fragment));
        timer.start();
        timer.join();
        // The scroll runs only once the main looper is idled after the thread ends; the single
        // recorded call and a counter of 1 show one step for one run.
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), scrolledOn);
        assertEquals(1, fragment.counter);
    }
}
