/*
 * Timer task that advances the invite fragment's list by one position per run. It shares the
 * position counter with the fragment and wraps the list back to the start.
 */
package app.redeem;

import android.os.Looper;

import g.f.c.n.ui.p.InviteFragment;

import java.util.TimerTask;

public class InviteAutoScrollTask extends TimerTask {
    public final InviteFragment fragment;

    public InviteAutoScrollTask(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A Timer runs this on a background thread, but views may only be touched on the main
        // thread. So the task reposts itself to the list, and the reposted run does the work.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            fragment.recyclerView.post(this);
            return;
        }
        int counter = fragment.counter;
        counter++;
        // The counter cycles through 1 to 9. For example, a stored 9 becomes 10, the list jumps to
        // 0 without animation, and then it smooth-scrolls to 1, with 1 stored.
        if (counter > 9) {
            // reset position to 0
            fragment.recyclerView.scrollToPosition(0);
            counter = 1;
        }
        // move on
        fragment.recyclerView.smoothScrollToPosition(counter);
        fragment.counter = counter;
    }
}
