/*
 * Page fragment that lists redeemable items in a pull-to-refresh RecyclerView with header, footer
 * and empty views. Each onResume reloads the items through RewardItemManager with a
 * RedeemListCallback. At novice stage 5 it may also place a guide highlight over the footer. It
 * then starts a one-second timer that redraws rows whose state can change. onPause cancels the
 * timer. Creating the view stores this fragment in a static field that getInstance returns.
 */
package g.f.c.n.ui.p;

import app.redeem.CancelClickListener;
import app.redeem.NoviceGuide;
import app.redeem.PendingActionCallback;
import app.redeem.RedeemAdapter;
import app.redeem.RedeemListCallback;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import app.reward2.AppSession;
import app.config.ConfigManager;
import app.belveRo.BelveRoManager;
import base.BasePageFragment;
import app.offers.RedeemItem;
import cs.chat.ChatItemDecoration;
import guide.GuidePage;
import guide.Highlight;
import guide.HighlightOptions;
import guide.GuideBuilder;
import network.TaskDispatcher;
import strings.StringDecoder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import online.gamefusion.play.R;

public class RedeemFragment extends BasePageFragment {

    @BindView(R.id.redeem_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.redeem_refresh)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Non-null only between onResume and onPause; the null check in onResume keeps a second timer
     * from starting.
     */
    public Timer refreshTimer;
    /**
     * Assigned each time onCreateView runs, so it refers to the most recently created view's
     * fragment.
     */
    public static RedeemFragment instance = null;
    public ChatItemDecoration itemDecoration;
    public RedeemAdapter adapter;

    /**
     * Throws a RuntimeException if called before any onCreateView has stored an instance.
     */
    public static synchronized RedeemFragment getInstance() {
        RedeemFragment redeemFragment;
        synchronized (RedeemFragment.class) {
            if (instance != null) {
                redeemFragment = instance;
            } else {
                throw new RuntimeException(StringDecoder.decode("", ""));
            }
        }
        return redeemFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);
        bindViews(view);
        instance = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // With reverse layout, adapter position 0 is drawn at the bottom and the list fills upward
        // from there.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        this.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.adapter = new RedeemAdapter();
        this.adapter.setHasStableIds(false);


        View accountView = inflater.inflate(R.layout.item_account, this.recyclerView, false);
        View headerView = accountView;
        // The normal-user title replaces the account header only when the user info is not enabled
        // and redeeming is enabled; in every other case the account view is the header.
        if (!ConfigManager.getUserInfo().enabled && RedeemHelper.isRedeemEnabled()) {
            headerView = inflater.inflate(R.layout.item_normal_user_title, this.recyclerView, false);
        }
        this.adapter.headerView=headerView;

        View acountView2= inflater.inflate(R.layout.item_novice_account, this.recyclerView, false);
        this.adapter.footerView=acountView2;
        View noviceGuideView= inflater.inflate(R.layout.item_novice_verification, this.recyclerView, false);
        this.adapter.emptyView=noviceGuideView;

        this.recyclerView.setAdapter(this.adapter);

        this.itemDecoration = new ChatItemDecoration(getContext());
        this.recyclerView.addItemDecoration(this.itemDecoration);

        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh shows the spinner and starts the same item reload that onResume
                // uses.
                RedeemFragment.this.refreshLayout.setRefreshing(true);
                RewardItemManager.loadItems(new RedeemListCallback(RedeemFragment.this));
            }
        });
        return view;
    }



    @Override
    public void onResume() {
        super.onResume();

        refreshLayout.setRefreshing(true);
        RewardItemManager.loadItems(new RedeemListCallback(this));
        List<String> ids = AppSession.ids;
        RedeemItem[] sortedItems = RewardItemManager.getSortedItems();
        for (int i = 0; i < sortedItems.length; i++) {
            AppSession.getState(sortedItems[i]);
        }
        // The guide is scheduled only at novice stage 5, running 200 ms later on the dispatcher's
        // main handler.
        if(NoviceGuide.getNoviceStage() == 5){
            TaskDispatcher.getInstance();
            TaskDispatcher.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View footView= adapter.footerView.findViewById(R.id.task_novice_bg);
                    // The guide is shown only if no guide bubble already exists and the footer
                    // contains the target view; otherwise the run does nothing.
                    if(NoviceGuide.guideBubble==null && footView!=null){
                        HighlightOptions tipOptions = new HighlightOptions();
                        tipOptions.onClickListener = new CancelClickListener();
                        HomeFragment homeFragment = HomeFragment.getInstance();
                        GuideBuilder tapTarget = new GuideBuilder(homeFragment);
                        tapTarget.label = StringDecoder.decode("", "");
                        tapTarget.onGuideChangedListener = new PendingActionCallback();
                        GuidePage bubbleDialog = new GuidePage();
                        // The highlight outlines the footer's target view as a rounded rectangle,
                        // with the cancel listener handling clicks on it.
                        bubbleDialog.addHighlight(footView, Highlight.Shape.ROUND_RECTANGLE, 8, 0, tipOptions);
                        bubbleDialog.layoutRes = R.layout.fragment_novice_acount;
                        // An empty id array, so the guide page registers no extra clickable views.
                        bubbleDialog.clickIds = new int[0];
                        tapTarget.guidePages.add(bubbleDialog);
                        tapTarget.show();
                    }
                }
            }, 200L);

        }

        if (this.refreshTimer == null) {
            this.refreshTimer = new Timer();
            // schedule with delay 0 and period 1000 runs at once and then every second on the
            // Timer's own thread, so the UI work is posted to the main thread.
            this.refreshTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    if (RedeemFragment.this.adapter != null) {
                        TaskDispatcher.getInstance().postToMain(new Runnable() {

                            @Override
                            public void run() {
                                if (RedeemFragment.this.adapter.items != null) {
                                    for (int i = 0; i < RedeemFragment.this.adapter.items.length; i += 1) {
                                        AppSession.RedeemState redeemState = AppSession.getState(RedeemFragment.this.adapter.items[i]);
                                        // Only locked, queued, or extra-reward items that
                                        // BelveRoManager reports as needing refresh are redrawn.
                                        // For example, if 2 of 10 items are queued, each tick
                                        // makes 2 notifyItemChanged calls.
                                        if (redeemState == AppSession.RedeemState.LOCKED || redeemState == AppSession.RedeemState.QUEUED || (redeemState == AppSession.RedeemState.EXTRA_REWARD && BelveRoManager.needsRefresh(RedeemFragment.this.adapter.items[i]))) {
                                            RedeemFragment.this.adapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }, 0, 1000);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves HomeFragment's current page into currentPage each time this fragment pauses.
        currentPage = HomeFragment.getInstance().getCurrentPage();
        if (this.refreshTimer != null) {
            // cancel stops further timer runs, and nulling the field lets the next onResume start
            // a new timer.
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }


}
