/*
 * Submits a payout on one holder under the last saved name, unless the other holder's row is the
 * adapter's header or footer.
 */
package app.redeem;

import android.text.TextUtils;
import android.view.View;

import app.reward2.SettingsPrefs;

import network.ResultCallback;

public class ShareTextCallback implements ResultCallback {
    public final RedeemAdapter.RedeemViewHolder selfHolder;
    public final RedeemAdapter.RedeemViewHolder otherHolder;

    public ShareTextCallback(RedeemAdapter.RedeemViewHolder selfHolder, RedeemAdapter.RedeemViewHolder otherHolder) {
        this.selfHolder = selfHolder;
        this.otherHolder = otherHolder;
    }

    @Override
    public void onResult(boolean success, Object items) {
        String name = SettingsPrefs.getLastName();
        // With no saved name, nothing is submitted.
        if (TextUtils.isEmpty(name))
            return;
        View itemView = selfHolder.itemView;
        // Header and footer rows are not item rows, so they never trigger a payout.
        if (itemView != selfHolder.adapter.headerView && itemView != selfHolder.adapter.footerView) {
            otherHolder.submitPayout(name);
        }
    }
}
