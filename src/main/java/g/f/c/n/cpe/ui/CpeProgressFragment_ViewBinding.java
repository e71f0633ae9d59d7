/*
 * Wires CpeProgressFragment to its inflated layout. The empty-state layout, the swipe-refresh
 * container and the recycler view are looked up and cast into the fragment's fields. The get-more
 * button gets a debounced click listener that calls onGetMoreClicked. findRequiredView and
 * castView throw if a view is missing or has the wrong type, so the layout must contain all four
 * ids.
 */
package g.f.c.n.cpe.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class CpeProgressFragment_ViewBinding implements Unbinder {
  public CpeProgressFragment target;

  public View getMoreButton;

  public CpeProgressFragment_ViewBinding(CpeProgressFragment target, View source) {
    this.target = target;

    View view;
    String emptyDescription = StringDecoder.decode("", "");
    target.emptyLayout = Utils.castView(Utils.findRequiredView(source, R.id.task_empty, emptyDescription), R.id.task_empty, emptyDescription, LinearLayout.class);
    String refreshDescription = StringDecoder.decode("", "");
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.task_refresh, refreshDescription), R.id.task_refresh, refreshDescription, SwipeRefreshLayout.class);
    String recyclerDescription = StringDecoder.decode("", "");
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.task_recycler_view, recyclerDescription), R.id.task_recycler_view, recyclerDescription, RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.task_get_more_btn, StringDecoder.decode("", ""));
    getMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CpeProgressFragment target = this.target;
    // Clearing target makes any second unbind throw. The fragment's view fields are then nulled
    // and the button listener removed, so the released views keep no path back to the fragment.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.emptyLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    getMoreButton.setOnClickListener(null);
    getMoreButton = null;
  }
}
