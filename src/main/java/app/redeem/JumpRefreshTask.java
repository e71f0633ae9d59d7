/*
 * Timer task that moves each tick onto the main thread, where it redraws every jump-list row so
 * their countdowns are recomputed and rewrites the rank text from the fragment's jumpConfig. Each
 * step is skipped if its adapter, items or text view is null.
 */
package app.redeem;

import app.core.AppHelper;
import app.reward2.AppSession;
import g.f.c.n.ui.p.JumpListFragment;
import network.TaskDispatcher;

import java.util.TimerTask;

import online.gamefusion.play.R;

public class JumpRefreshTask extends TimerTask {
    public final JumpListFragment fragment;

    public JumpRefreshTask(JumpListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        // TimerTask runs on the timer's own thread, and views may only change on the main thread.
        TaskDispatcher.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if (fragment.adapter != null && fragment.adapter.items != null) {
                    for (int i = 0; i < fragment.adapter.items.size(); i++) {
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
                if (fragment.positionTextView != null) {
                    fragment.positionTextView.setText(AppHelper.formatHtmlString(R.string.move_up_list_rank, AppSession.getRank(fragment.jumpConfig)));
                }
            }
        });
    }
}
