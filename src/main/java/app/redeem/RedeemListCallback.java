/*
 * Takes a loaded array of redeem items, hands it to the fragment's adapter in reverse order, and
 * stops the pull-to-refresh spinner.
 */
package app.redeem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.offers.RedeemItem;

import g.f.c.n.ui.p.RedeemFragment;

import network.ResultCallback;

public class RedeemListCallback implements ResultCallback<RedeemItem[]> {
    public final RedeemFragment fragment;

    public RedeemListCallback(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, RedeemItem[] items) {
        // The target is the last index. After the reversal, that slot holds the item that came
        // first. For example, [A, B, C] becomes [C, B, A], and target 2 points at A.
        fragment.itemDecoration.targetPosition = items.length-1;
        // The adapter holds the same array that is reversed in place next, so it sees the reversed
        // order.
        fragment.adapter.items = items;
        // reverse items
        int last = items.length -1;
        // The swap moves inward from both ends. An empty or one-item array is left unchanged.
        for (int i = 0; i < last; i++, last--) {
            RedeemItem temp = items[i];
            items[i] = items[last];
            items[last] = temp;
        }
        fragment.adapter.notifyDataSetChanged();
        SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
    }
}
