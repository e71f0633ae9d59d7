/*
 * Shows a dialog listing offers for one redeem item and refreshes it once per second from a timer.
 * The redeem item must come through the one-argument constructor; without it the dialog dismisses
 * itself. onCreateView builds the list, hands the adapter the items, the redeem item and this
 * fragment, starts the timer and logs the item's name. onDestroyView stops the timer.
 */
package g.f.c.n.ui.p;

import app.redeem.JumpListAdapter;
import app.redeem.JumpRefreshTask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.offers.RedeemItem;
import app.offers.Offer;

import app.core.AppUtils;
import app.reward2.TaskScheduler;

import online.gamefusion.play.R;

import strings.StringDecoder;

import java.util.List;
import java.util.Timer;

public class JumpListFragment extends BaseFragment
{
  public static final int INITIAL_POSITION = 0;
  public JumpListAdapter adapter;
  /**
   * Set only by the one-argument constructor. It is passed to the adapter as userInfo and its name
   * is logged.
   */
  public RedeemItem jumpConfig;
  @BindView(R.id.jump_position)
  public TextView positionTextView;
  @BindView(R.id.jump_recycler_view)
  public RecyclerView recyclerView;
  /**
   * Created on each successful onCreateView, because a cancelled Timer cannot be scheduled again.
   */
  public Timer positionTimer;

  public JumpListFragment(RedeemItem config)
  {
    this.jumpConfig = config;
  }

  public JumpListFragment() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // recreated by the system through the no-argument constructor: its queue item is gone
    if (this.jumpConfig == null)
    {
      dismiss();
      return null;
    }
    View view = inflater.inflate(R.layout.fragment_jump_list_dialog, container, false);
    bindViews(view);
    getDialog().setCanceledOnTouchOutside(true);
    setCancelable(true);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // disable change animations of the list items
    ((SimpleItemAnimator)this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    this.adapter = new JumpListAdapter();
    this.recyclerView.setAdapter(this.adapter);
    // The items are loaded once here. The adapter's fields are filled before notifyDataSetChanged,
    // so the first layout pass already sees the items, the redeem item and the fragment.
    List<Offer> items = TaskScheduler.loadVisibleItems();
    this.adapter.items = items;
    this.adapter.userInfo = this.jumpConfig;
    this.adapter.fragment = this;
    this.adapter.notifyDataSetChanged();
    this.positionTimer = new Timer();
    // The task runs at once and then every 1000 ms on the Timer's own background thread, not the
    // main thread, and it receives this fragment.
    this.positionTimer.schedule(new JumpRefreshTask(this), 0L, 1000L);
    AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.jumpConfig.name);
    return view;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The null check covers the path where onCreateView dismissed early and no timer was created.
    // Cancelling stops further refresh runs after the views are gone.
    Timer timer = this.positionTimer;
    if (timer != null) {
      timer.cancel();
    }
  }

  @OnClick
  public void onCloseClicked()
  {
    dismiss();
  }
}
