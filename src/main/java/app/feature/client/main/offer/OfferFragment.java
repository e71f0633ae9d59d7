/*
 * Shows a paged, pull-to-refresh list of offers, with an empty-state layout. loadOffers syncs
 * installed packages first, then requests the first page through
 * AppUsageTracker.loadNextPage(true, ...) and replaces the adapter's offers. Scrolling down until
 * the last item is fully visible requests the following page with loadNextPage(false, ...) and
 * appends that page's non-event offers. canRefresh controls the automatic reload in onPageShown:
 * loadOffers clears it, and only a TaskRequest with code 8 sets it again. The fragment registers
 * with EventBus in onCreateView and unregisters in onDestroyView.
 */
package app.feature.client.main.offer;

import app.redeem.NoviceGuide;
import app.reward.AppUsageTracker;
import app.reward.TaskRepository;
import app.config2.InstalledPackageTracker;
import app.offers.Offer;
import app.offers.OfferBackgroundRunnable;
import app.view.TimeUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import prefs.PrefsStore;
import network.ResultCallback;
import network.TaskDispatcher;
import events.TaskRequest;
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

import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.WelcomeFragment;

import java.util.ArrayList;
import java.util.Arrays;

import online.gamefusion.play.R;

import org.greenrobot.eventbus.ThreadMode;

public class OfferFragment extends BaseFragment {

    public static  final  int INITIAL_PAGE;

    static {
        INITIAL_PAGE = 0;
    }

    @BindView(R.id.offer_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.offer_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.offer_empty)
    public LinearLayout emptyLayout;

    /**
     * Holds the loaded offers and the footer view; the load-more path appends to
     * adapter.offers.normalOffers.
     */
    public OfferAdapter adapter;

    /**
     * Set when a next-page request starts; while it is true, scrolling starts no further page
     * requests.
     */
    public boolean loadingMore;
    /**
     * Allows onPageShown to reload. loadOffers clears it, and onTaskRequest sets it again.
     */
    public boolean canRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer, container, false);

        bindViews(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new OfferAdapter();
        // With stable ids, RecyclerView can match items across notifyDataSetChanged. This needs
        // the adapter to return the same id for the same offer.
        adapter.setHasStableIds(true);

        // Inflated with recyclerView as parent but not attached, so it gets the right layout
        // params; the adapter receives it as loadMoreView.
        View loadMoreView = inflater.inflate(R.layout.item_load_more, recyclerView, false);
        adapter.loadMoreView = loadMoreView;

        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOffers(true);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling up never triggers paging.
                if (dy < 0){
                    return;
                }

                // No page request is started while one is already outstanding or while the refresh
                // spinner is showing.
                if(loadingMore || refreshLayout.isRefreshing())
                    return;

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int totalItemCount = manager.getItemCount();
                // Returns -1 when no item is fully visible. An empty list gives -1 == 0 - 1, but
                // the later totalItemCount >= 4 check stops that case. With 3 items and index 2
                // visible, nothing is requested either.
                int pastVisibleItem = manager.findLastCompletelyVisibleItemPosition();

                // load the next page once the last item is fully visible
                if(pastVisibleItem == totalItemCount - 1 && !loadingMore && totalItemCount  >= 4) {
                    loadingMore = true;
                    adapter.loading = true;

                    // Rebinds the last adapter position so it shows the loading state just set.
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);

                    AppUsageTracker.loadNextPage(false, new ResultCallback<Offer[]>() {
                        @Override
                        public void onResult(boolean success, Offer[] result) {
                            // loading is cleared on every result, whether it succeeded or failed.
                            if(adapter.loading) {
                                adapter.loading = false;
                            }

                            // A failed or empty page leaves the list unchanged, but the list is
                            // still refreshed and the footer hide is still scheduled.
                            if(success && result != null && result.length != 0) {
                                // Copies the shown offers and appends the filtered page. For
                                // example, 10 shown offers plus a page of 5 that contains one
                                // event offer gives 14.
                                ArrayList<Offer> appList = new ArrayList<>(Arrays.asList(adapter.offers.normalOffers));

                                ArrayList<Offer> temp = new ArrayList<>();

                                for (Offer jsonApp : result) {
                                    // Offers whose eventOffer is 1 are left out of appended pages.
                                    if(jsonApp.eventOffer != 1)
                                        temp.add(jsonApp);
                                }

                                appList.addAll(temp);

                                adapter.offers.normalOffers = appList.toArray(new Offer[appList.size()]);
                                // The merged array is written back to the shared cache, so
                                // AppUsageTracker.cachedApps matches the list.
                                AppUsageTracker.cachedApps = adapter.offers.normalOffers;
                            }

                            adapter.notifyDataSetChanged();

                            TaskDispatcher.getInstance();
                            // LoadMoreHideRunnable is posted to the worker handler 3 seconds after
                            // every result, successful or not.
                            TaskDispatcher.workerHandler.postDelayed(new LoadMoreHideRunnable(OfferFragment.this), 3000L);
                        }
                    });
                }
            }
        });

        // Set here, but loadOffers in onViewCreated clears it again straight away.
        canRefresh = true;

        // onTaskRequest is delivered on the main thread while the fragment is registered.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first load shows the spinner.
        loadOffers(true);

        view.setBackgroundColor(Color.TRANSPARENT);

        // The result is ignored; the call is made only for the sync it triggers.
        InstalledPackageTracker.syncAllPackages(new ResultCallback() {
            @Override
            public void onResult(boolean success, Object result) {}
        });
    }

    @Override
    public void onPageShown() {
        // Reloads without the spinner, only when no refresh is running and a code-8 TaskRequest
        // has arrived since the last load began.
        if(!refreshLayout.isRefreshing() && canRefresh)
            loadOffers(false);

        // At stage 0, shows the welcome page through HomeFragment and stores the current time
        // divided by 1000 under the welcome key.
        if(NoviceGuide.getNoviceStage() == 0) {
            HomeFragment.getInstance().showFragment(new WelcomeFragment(0), 1);
            PrefsStore.putLong(TaskRepository.welcomeTimeKey, (TimeUtil.getCurrentTime() / 1000L ));
        }

        // At stage 1, posts OfferBackgroundRunnable to the main handler after 200 ms, but only
        // once the adapter has offers.
        if(NoviceGuide.getNoviceStage() == 1 && adapter.offers != null) {
            TaskDispatcher.getInstance();
            TaskDispatcher.mainHandler.postDelayed(new OfferBackgroundRunnable(this), 200L);
        }
    }

    public final void loadOffers(boolean showLoading) {
        if(showLoading)
            refreshLayout.setRefreshing(true);

        canRefresh = false;

        InstalledPackageTracker.syncInstalledPackages(new ResultCallback() {
            @Override
            public void onResult(boolean successSync, Object resultSync) {
                // The first-page request starts after the package sync reports back, whatever its
                // success flag.
                AppUsageTracker.loadNextPage(true, new ResultCallback<Offer[]>() {
                    @Override
                    public void onResult(boolean success, Offer[] result) {
                        // View fields are null-checked because OfferFragment_ViewBinding.unbind
                        // may have cleared them before this callback arrives.
                        if (refreshLayout != null)
                            refreshLayout.setRefreshing(false);

                        // A successful empty array shows the empty layout. A failure clears the
                        // adapter's offers and shows the empty layout too.
                        if (success && result != null) {
                            adapter.setOffers(result);

                            if(result.length == 0) {
                                if(emptyLayout != null)
                                    emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                if(emptyLayout != null)
                                    emptyLayout.setVisibility(View.GONE);
                            }

                        } else {
                            adapter.setOffers(null);
                            if(emptyLayout != null)
                                emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskRequest(TaskRequest request) {
        // Only code 8 allows the next onPageShown to reload.
        if(request.code == 8)
            canRefresh = true;
    }
}
