/*
 * Binds the offer list's empty layout, refresh layout and recycler view by id into the fragment,
 * and fails at once if any of them is missing or of another type. unbind nulls those fields and
 * clears target, so a second unbind throws. Because of this clearing, OfferFragment null-checks
 * refreshLayout and emptyLayout in its load callback.
 */
package app.feature.client.main.offer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class OfferFragment_ViewBinding implements Unbinder {
  public OfferFragment target;

  public OfferFragment_ViewBinding(OfferFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.offer_empty, StringDecoder.decode("", ""));
    target.emptyLayout = Utils.castView(view, R.id.offer_empty, StringDecoder.decode("", ""), LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.offer_refresh, StringDecoder.decode("", ""));
    target.refreshLayout = Utils.castView(view, R.id.offer_refresh, StringDecoder.decode("", ""), SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.offer_recycler_view, StringDecoder.decode("", ""));
    target.recyclerView = Utils.castView(view, R.id.offer_recycler_view, StringDecoder.decode("", ""), RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfferFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.emptyLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
