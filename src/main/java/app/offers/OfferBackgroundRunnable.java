/*
 * When run, shows the discover-item guide on a normal offer card. This happens only while the home
 * pager is on its first page and the offer adapter has at least one normal offer.
 */
package app.offers;

import androidx.recyclerview.widget.RecyclerView;

import app.feature.client.main.offer.OfferFragment;
import g.f.c.n.ui.p.HomeFragment;

import app.redeem.NoviceGuide;

import app.offers.ui.OfferBeans;

import online.gamefusion.play.R;

public class OfferBackgroundRunnable implements Runnable {
    public final OfferFragment offerFragment;

    public OfferBackgroundRunnable(OfferFragment fragment){
        this.offerFragment = fragment;
    }

    @Override
    public void run() {
        if (HomeFragment.getInstance().viewPager != null && HomeFragment.getInstance().viewPager.getCurrentItem() == 0) {
            OfferBeans offerBeans = this.offerFragment.adapter.offers;
            if (offerBeans.normalOffers.length != 0) {
                // A holder that is not laid out comes back null from
                // findViewHolderForAdapterPosition. The exception this causes is caught, so the
                // guide is simply not shown.
                try {
                    RecyclerView.ViewHolder viewHolder;
                    // The card at position 1 is used whenever any priority offers exist; position
                    // 0 is used only when there are none.
                    if (offerBeans.priorityOffers.length == 0) {
                        viewHolder = this.offerFragment.recyclerView.findViewHolderForAdapterPosition(0);
                    }else {
                        viewHolder = this.offerFragment.recyclerView.findViewHolderForAdapterPosition(1);
                    }
                    NoviceGuide.showDiscoverItemGuide(viewHolder.itemView.findViewById(R.id.offer_item_bg));
                } catch (Exception e) {
                }
            }
        }
    }
}
