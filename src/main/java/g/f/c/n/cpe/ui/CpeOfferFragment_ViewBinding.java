/*
 * Looks up the recycler view and the empty-state layout in the inflated layout and assigns them to
 * the CpeOfferFragment fields. findRequiredView and castView throw when a view is missing or has
 * another type. unbind nulls both fields, which is why CpeOfferFragment checks emptyLayout for
 * null before using it. A second unbind throws.
 */
package g.f.c.n.cpe.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class CpeOfferFragment_ViewBinding implements Unbinder {
  public CpeOfferFragment target;

  public CpeOfferFragment_ViewBinding(CpeOfferFragment target, View source) {
    this.target = target;

    String recyclerDescription = StringDecoder.decode("", "");
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.cpe_offer_recycler_view, recyclerDescription), R.id.cpe_offer_recycler_view, recyclerDescription, RecyclerView.class);
    String emptyDescription = StringDecoder.decode("", "");
    target.emptyLayout = Utils.castView(Utils.findRequiredView(source, R.id.offer_empty, emptyDescription), R.id.offer_empty, emptyDescription, LinearLayout.class);
  }

  @Override
  public void unbind() {
    CpeOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
