/*
 * Lists video items from a config value in a RecyclerView under a swipe-to-refresh layout. Pulling
 * to refresh only hides the spinner again after one second; no data is reloaded. The time from
 * view creation to each pause is logged in whole minutes. Tapping the upload area opens a join
 * dialog.
 */
package g.f.c.n.ui.p;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import online.gamefusion.play.R;

import app.redeem.YoutubeAdapter;

import model.YoutubeItem;

import java.util.Objects;

import network.TaskDispatcher;

import window.WindowParams;

import base.BaseFragment;

import app.view.TimeUtil;

import strings.StringDecoder;

import app.core.AppUtils;

/**
 * Video list
 */
public class YoutubeFragment extends BaseFragment {
    @BindView(R.id.youtube_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.youtube_refresh)
    public SwipeRefreshLayout refreshLayout;
    public YoutubeAdapter adapter;
    /**
     * Set once in onCreateView, not in onResume, so every pause measures from view creation.
     */
    public long enterTime;

    // <editor-fold defaultstate="collapsed" desc="Life Cycle">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube, container, false);
        bindViews(view);

        // The existing layout params are copied into margin params so that only the margins
        // change. setMargins takes pixels, not dp.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(this.recyclerView.getLayoutParams());
        margin.setMargins(0, 105, 0, 10);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setLayoutParams(margin);
        this.adapter = new YoutubeAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TaskDispatcher dispatcher = TaskDispatcher.getInstance();
                Runnable stopRefreshing = new Runnable() {
                    @Override
                    public void run() {
                        YoutubeFragment.this.refreshLayout.setRefreshing(false);
                    }
                };
                // Throws NullPointerException if getInstance returns null, although the post
                // itself goes through the static mainHandler.
                Objects.requireNonNull(dispatcher);
                // After 1000 ms the spinner is hidden, whatever state the list is in.
                TaskDispatcher.mainHandler.postDelayed(stopRefreshing, 1000L);
            }
        });
        enterTime = TimeUtil.getCurrentTime();
        return view;
    }

    @Override
    public void onPause() {
        // The divisions treat the difference as milliseconds and truncate. For example, 150000
        // becomes 150, then 2.
        int time = (int) ((TimeUtil.getCurrentTime() - enterTime) / 1000 / 60);
        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), time);
        super.onPause();
    }

    @Override
    public void configureWindow(WindowParams winParams) {
        winParams.statusBarColor = Color.parseColor(StringDecoder.decode("", ""));
        winParams.setNavigationBarColor(Color.parseColor(StringDecoder.decode("", "")));
        winParams.barAlpha = 0xff;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ToolbarHolder.toolbar.setTitle(R.string.menu_join_us);
        // The config value is deserialized as an array of items and handed to the adapter as it
        // is, then the whole list is redrawn.
        YoutubeItem[] myItems = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), YoutubeItem[].class);
        adapter.items = myItems;
        adapter.notifyDataSetChanged();
    }
    // </editor-fold>

    @OnClick(R.id.youtube_upload_bg)
    public void onUploadClicked() {
        // The join dialog is shown with request code 102.
        HomeFragment.getInstance().showDialog(new JoinDialogFragment(), 102);
    }
}
