/*
 * Shows a task list in a RecyclerView with swipe-to-refresh and publishes itself as a static
 * instance for getInstance. Both a swipe and every page show post a TaskRefreshRunnable to
 * TaskDispatcher's main handler. When the page is shown it may also open a usage-permission dialog
 * once per fragment instance. Once usage access is granted, it logs an event guarded by a stored
 * flag.
 */
package g.f.c.n.ui.p;

import app.redeem.TaskListAdapter;
import app.redeem.TaskRefreshRunnable;
import app.redeem.NoviceGuide;
import app.config.ConfigManager;
import app.model.Receipt;
import app.reward.RedeemHelper;
import app.reward.AppUsageHelper;
import app.core.AppUtils;
import network.TaskDispatcher;
import strings.StringDecoder;
import prefs.PrefsStore;
import base.BaseFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import online.gamefusion.play.R;

public class TaskFragment extends BaseFragment {
    @BindView(R.id.task_empty)
    public LinearLayout emptyLayout;

    @BindView(R.id.task_refresh)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.task_recycler_view)
    public RecyclerView recyclerView;

    /**
     * Set in onCreateView and not cleared here; getInstance throws until a view has been created.
     */
    public static TaskFragment instance;
    public TaskListAdapter adapter;
    /**
     * Per-instance flag, so a recreated fragment may show the permission dialog again.
     */
    public boolean permissionShown;

    public synchronized static TaskFragment getInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        bindViews(view);
        // Published here so getInstance works from the first view creation on; each recreation
        // replaces the previous instance.
        instance = this;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TaskListAdapter();
        recyclerView.setAdapter(adapter);

        // A swipe goes through the same path as a page show.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshTasks();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Transparent so whatever lies behind the page shows through.
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onPageShown() {
        refreshTasks();

        // All four must hold: usage access missing, dialog not yet shown by this instance, novice
        // stage at least 2, and the user enabled.
        if (!AppUsageHelper.hasUsageAccess() &&
                !permissionShown &&
                NoviceGuide.getNoviceStage() >= 2 &&
                ConfigManager.getUserInfo().enabled) {
            // Set before showing so repeated page shows do not stack dialogs.
            permissionShown = true;
            HomeFragment.getInstance().showPage(new PermissionDialogFragment(), 1);
        }

        if (AppUsageHelper.hasUsageAccess()) {
            // The same key serves as the event name and as the stored flag.
            String key = StringDecoder.decode("", "");
            Object[] value = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            List<Receipt> entries = RedeemHelper.entries;
            // Logged only once per install
            if (!PrefsStore.getBoolean(key, false)) {
                AppUtils.logEvent(key, value);
                PrefsStore.putBoolean(key, true);
            }
        }
    }

    @OnClick(R.id.task_get_more_btn)
    public void onGetMoreClicked() {
        // Jumps the home pager to page 0 without smooth scrolling.
        HomeFragment.getInstance().viewPager.setCurrentItem(0, false);
    }

    private void refreshTasks() {
        // The returned instance is discarded; only the static mainHandler is used, to post a
        // runnable built with this fragment.
        TaskDispatcher.getInstance();
        TaskDispatcher.mainHandler.post(new TaskRefreshRunnable(this));
    }
}
