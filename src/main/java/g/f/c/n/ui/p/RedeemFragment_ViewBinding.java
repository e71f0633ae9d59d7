/*
 * Connects RedeemFragment's refresh layout and recycler view to an inflated layout, and unbind
 * clears both fields again. No click listeners are involved. Each lookup throws if its id is
 * missing or has the wrong view type. A second unbind throws because target is already null.
 */
package g.f.c.n.ui.p;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class RedeemFragment_ViewBinding implements Unbinder {
    public RedeemFragment target;

    public RedeemFragment_ViewBinding(RedeemFragment target2, View source) {
        this.target = target2;
        String refreshDescription = StringDecoder.decode("", "");
        target2.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.redeem_refresh, refreshDescription), R.id.redeem_refresh, refreshDescription, SwipeRefreshLayout.class);
        String recyclerDescription = StringDecoder.decode("", "");
        target2.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.redeem_recycler_view, recyclerDescription), R.id.redeem_recycler_view, recyclerDescription, RecyclerView.class);
    }

    @Override
    public void unbind() {
        RedeemFragment target2 = this.target;
        // target is nulled before the fields are cleared, so only the first call takes this
        // branch.
        if (target2 != null) {
            this.target = null;
            target2.refreshLayout = null;
            target2.recyclerView = null;
            return;
        }
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
