/*
 * Shows the tracked offers whose eventOffer equals 1, sorted by
 * RunningOfferAdapter.OfferStatusComparator, with an empty-state layout when there are none.
 * refreshList rebuilds that list from AppUsageTracker and runs on view creation, on every resume
 * and on each INSTALLED_SYNCED CpeEvent. Pull-to-refresh starts
 * InstalledPackageTracker.syncInstalledPackages with a ProgressRefreshCallback. The get-more
 * button posts SHOW_OFFERS, and CpeFragment answers it by switching to its offers page.
 */
package g.f.c.n.cpe.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.offers.Offer;

import app.reward.AppUsageTracker;

import app.config2.CpeEvent;
import app.config2.InstalledPackageTracker;

import app.offers2.RunningOfferAdapter;
import app.offers2.ProgressRefreshCallback;

import base.BaseFragment;

import strings.StringDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import online.gamefusion.play.R;

public class CpeProgressFragment extends BaseFragment {
    @BindView(R.id.task_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.task_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.task_empty)
    public LinearLayout emptyLayout;

    public RunningOfferAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cpe_in_progress, container, /* attachToRoot */ false);
        // Bind Butterknife
        bindViews(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RunningOfferAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(() -> InstalledPackageTracker.syncInstalledPackages(new ProgressRefreshCallback(CpeProgressFragment.this)));
        refreshList();

        // Register the Bus Listener
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister the Bus Listener
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    public final void refreshList() {
        // Runs before trackedApps is read, so each refresh reads the tracker only after its state
        // has been reloaded.
        AppUsageTracker.loadState();
        List<Offer> tasks = AppUsageTracker.trackedApps;
        List<Offer> tasksOnGoing = new ArrayList<>();
        for (Offer task : tasks) {
            if (task.eventOffer == 1) {
                tasksOnGoing.add(task);
            }
        }

        if (tasksOnGoing.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // The adapter holds the same list object that is sorted next. Sorting after the assignment
        // therefore still orders what the adapter shows, before notifyDataSetChanged.
        adapter.tasks = tasksOnGoing;
        Collections.sort(tasksOnGoing, new RunningOfferAdapter.OfferStatusComparator());
        adapter.notifyDataSetChanged();

        // Stops the pull-to-refresh spinner on every path that calls refreshList, including the
        // INSTALLED_SYNCED event.
        refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCPEEvent(CpeEvent event) {
        if (event.type == CpeEvent.CpeEventType.INSTALLED_SYNCED) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            refreshList();
        }
    }

    @OnClick
    public void onGetMoreClicked() {
        EventBus.getDefault().post(new CpeEvent(CpeEvent.CpeEventType.SHOW_OFFERS));
    }
}
