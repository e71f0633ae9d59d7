/*
 * Callback for a redeem item with prerequisite tasks that sends the user to the right home page.
 * The success flag and the result are ignored. When preTaskCount is 0, nothing happens.
 */
package app.redeem;

import app.core.AppUtils;

import app.offers.RedeemItem;

import app.offers.Offer;

import app.reward2.RewardQueue;

import g.f.c.n.ui.p.HomeFragment;

import app.feature.client.main.offer.OfferDetailDialogFragment;

import network.ResultCallback;

public class OfferStatusCallback implements ResultCallback {
    public final RedeemItem item;

    public OfferStatusCallback(RedeemAdapter.RedeemViewHolder parent, RedeemItem item) {
        this.item = item;
    }

    @Override
    public void onResult(boolean success, Object items) {
        // When preTaskType is 1, the code switches to page 0 without animation. If RewardQueue has
        // a next offer, that offer's detail dialog opens.
        if (item.preTaskType == 1 && item.preTaskCount != 0) {
            AppUtils.logEvent(strings.StringDecoder.decode("",""),
                    strings.StringDecoder.decode("",""),item.id,strings.StringDecoder.decode("",""),1);

            HomeFragment.getInstance().viewPager.setCurrentItem(0, false);
            Offer next = RewardQueue.pickNext();
            if(null != next){
                OfferDetailDialogFragment.show(next, OfferDetailDialogFragment.Source.REDEEM,
                        OfferDetailDialogFragment.Style.DIALOG);
            }
        } else if (item.preTaskCount != 0) {
            AppUtils.logEvent(strings.StringDecoder.decode("",""),
                    strings.StringDecoder.decode("",""),item.id,strings.StringDecoder.decode("",""),2);
            HomeFragment.getInstance().viewPager.setCurrentItem(1, false);
        }
    }
}
