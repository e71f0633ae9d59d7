/*
 * Handles the result of completing a redeem queue. It dismisses the loading dialog, then on
 * success shows a completion tip and logs the event, and on failure shows a network error tip.
 */
package app.redeem;

import app.core.AppHelper;

import app.core.AppUtils;

import app.offers.RedeemItem;

import app.reward.RedeemHelper;

import app.reward.RewardItemManager;

import resources.ResourceTexts;

import g.f.c.n.ui.p.CommonTipsFragment;

import network.ResultCallback;

import online.gamefusion.play.R;

public class QueueCompletedCallback implements ResultCallback {
    public final RedeemItem item;

    public QueueCompletedCallback(RedeemAdapter.RedeemViewHolder parent, RedeemItem item) {
        this.item = item;
    }

    @Override
    public void onResult(boolean success, Object items) {
        // The loading dialog is dismissed before the branch, so it closes whether the call
        // succeeded or failed.
        app.loading.LoadingDialog.dismiss();
        if (success) {
            CommonTipsFragment.showWithCallback(AppHelper.formatHtmlString(R.string.novice_queue_completed_des),
                    strings.StringDecoder.decode("",""), new ResultCallback() {
                        @Override
                        public void onResult(boolean success, Object error) {
                            // When the tip's callback fires, the reward flag for this item's
                            // amount is cleared.
                            RewardItemManager.clearFlag(item.amount);
                        }
                    });
            // Items with extra data log only a generic event. Other items log their title,
            // subtitle and id, and also report an event through RedeemHelper.
            if (item.extra != null) {
                AppUtils.logEvent(strings.StringDecoder.decode("",""), strings.StringDecoder.decode("",""),
                        0, strings.StringDecoder.decode("",""), null);
            } else {
                AppUtils.logEvent(strings.StringDecoder.decode("",""), strings.StringDecoder.decode("",""),
                        item.title + strings.StringDecoder.decode("","") + item.subtitle,strings.StringDecoder.decode("",""), item.id);
                RedeemHelper.reportEvent(strings.StringDecoder.decode("",""));
            }
        } else {
            CommonTipsFragment.show(ResourceTexts.getString(R.string.network_error), strings.StringDecoder.decode("",""));
        }
    }
}
