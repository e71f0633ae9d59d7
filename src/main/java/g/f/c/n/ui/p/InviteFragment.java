/*
 * Fills the invite screen texts from a fixed reward of 10.0 in the user's currency and a 7-day
 * period. It also sets up a tips RecyclerView that snaps one item at a time. A Timer runs
 * InviteAutoScrollTask every three seconds after an initial three-second delay, and
 * InviteTouchListener receives touch events on the list. The timer is created in onCreateView and
 * cancelled in onDestroyView, so each view owns exactly one timer.
 */
package g.f.c.n.ui.p;

import app.redeem.InviteAutoScrollTask;
import app.redeem.InviteRedeemTipsAdapter;
import app.redeem.InviteTouchListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import app.feature.client.main.ui.home.widget.SmoothLinearLayoutManager;

import strings.StringDecoder;

import java.util.Timer;

import online.gamefusion.play.R;

import base.BaseFragment;
import analytics.AnalyticsLogger;
import app.core.AppHelper;
import app.core.AppUtils;
import window.TitleBar;
import window.WindowParams;

public class InviteFragment extends BaseFragment {
  @BindView(R.id.invite_main_title) public TextView mainTitleText;
  @BindView(R.id.invite_main_reward_amount) public TextView rewardAmountText;
  @BindView(R.id.invite_how_title) public TextView howTitleText;
  @BindView(R.id.invite_how_3_des) public TextView how3DesText;
  @BindView(R.id.invite_main_expire) public TextView expireText;
  @BindView(R.id.invite_redeem_tips_recyclerview) public RecyclerView recyclerView;
  public int counter;
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_invite, container, false);
    bindViews(rootView);
    final double everyEarn = 10.0;
    // The currency prefix is joined to the formatted reward; the same string appears in the reward
    // text and the how-to title.
    final String money = AnalyticsLogger.getUserConfig().currency +
            AppUtils.formatDouble(everyEarn);
    final Integer days = 7;
    mainTitleText.setText(AppHelper.formatHtmlString(
            R.string.invite_main_title, days));
    rewardAmountText.setText(money);
    howTitleText.setText(AppHelper.formatHtmlString(
            R.string.invite_how_title,money));
    how3DesText.setText(AppHelper.formatHtmlString(
            R.string.invite_how_3_des,days));

    // PagerSnapHelper settles scrolling on a single item, matching the item-by-item auto scroll.
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(recyclerView);

    RecyclerView.LayoutManager layoutmanager=new SmoothLinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutmanager);
    InviteRedeemTipsAdapter mAdapter = new InviteRedeemTipsAdapter();
    recyclerView.setAdapter(mAdapter);
    recyclerView.addOnItemTouchListener(new InviteTouchListener(this));
    // java.util.Timer runs its tasks on its own background thread, not the main thread. The first
    // run comes 3000 ms after scheduling, then one every 3000 ms.
    refreshTimer = new Timer();
    refreshTimer.schedule(new InviteAutoScrollTask(this),
            3000,3000);
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cancelling stops future runs after the view is gone. A cancelled Timer cannot be
    // rescheduled, so the field is cleared and the next onCreateView creates a new one.
    refreshTimer.cancel();
    refreshTimer = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
  }

  @OnClick public void onInviteClicked() {
  }
  public Timer refreshTimer;

  @Override public void setupTitleBar(View view) {
    if (getTitleBar() == null) {
      super.setupTitleBar(view);
    }
  }

  @Override public void configureWindow(WindowParams params) {
    params.statusBarColor = Color.parseColor(StringDecoder.decode("", ""));
  }

  @Override public TitleBar createTitleBar(View view) {
    return null;
  }
}
