/*
 * Reloads tracked offers in run() and posts the update to the main thread. There, offers whose
 * eventOffer is 1 are dropped, the empty view shows only when none remain, the adapter's list is
 * replaced and redrawn, and the refresh spinner stops.
 */
package app.redeem;

import android.view.View;

import app.offers.Offer;
import app.reward.AppUsageTracker;
import g.f.c.n.ui.p.TaskFragment;
import network.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;

public class TaskRefreshRunnable implements Runnable {
    public final TaskFragment fragment;
    public TaskRefreshRunnable(TaskFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        // The list is final so the posted block can use it.
        final List<Offer> offers = AppUsageTracker.refreshTrackedApps(true);
        TaskDispatcher.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                List<Offer> newApps = new ArrayList<Offer>();
                for (Offer app : offers) {
                    if (app.eventOffer != 1) {
                        newApps.add(app);
                    }
                }
                // For example, three offers with one flagged eventOffer 1 leave two, so the empty
                // layout is hidden.
                if (newApps.size() != 0) {
                    fragment.emptyLayout.setVisibility(View.GONE);
                } else {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                }
                fragment.adapter.taskList.offers = newApps;
                // At novice stage 3, the redeem guide is shown with this refresh.
                if (NoviceGuide.getNoviceStage() == 3) {
                    NoviceGuide.showRedeemGuide();
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.refreshLayout.setRefreshing(false);

            }
        });
    }

}
