/*
 * Hosts a horizontal, snapping carousel of priority offers in an offer list row and logs an
 * impression per offer. bindOffers gives the array to the adapter and logs the first offer at
 * once, since it shows without scrolling. The scroll listener logs later offers when the carousel
 * settles on them. A stored boolean keyed by each offer's app id plus a decoded suffix is checked
 * before logging and set after it, so an offer is logged only while its flag is unset.
 */
package app.offers.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import online.gamefusion.play.R;

import app.offers.Offer;
import app.core.AppUtils;
import strings.StringDecoder;
import prefs.PrefsStore;

public class PriorityOfferPagerHolder extends OfferViewHolder {
    public PriorityOfferAdapter adapter;
    public Offer[] offers;
    public RecyclerView pager;
    public PagerSnapHelper snapHelper;

    public PriorityOfferPagerHolder(View view) {
        super(view);
        this.pager = view.findViewById(R.id.offer_item_priority_pager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        this.snapHelper = pagerSnapHelper;
        // The snap helper stops the carousel on one card at a time. The scroll listener also asks
        // it which card is settled.
        pagerSnapHelper.attachToRecyclerView(this.pager);
        this.pager.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        PriorityOfferAdapter priorityOfferAdapter = new PriorityOfferAdapter();
        this.adapter = priorityOfferAdapter;
        // Must be called before setAdapter, because stable ids cannot change once observers are
        // registered.
        priorityOfferAdapter.setHasStableIds(true);
        this.pager.setAdapter(this.adapter);
        this.pager.addItemDecoration(new PriorityItemDecoration(view.getContext()));
        this.pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so that the first settle always counts as a change of card.
            public int lastPosition = -1;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int position;
                // Only a settled carousel counts. Intermediate dragging and flinging states are
                // ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    View snapView = PriorityOfferPagerHolder.this.snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        position = layoutManager.getPosition(snapView);
                    } else {
                        position = -1;
                    }
                    // No snapped card, for example an empty list, means nothing to log.
                    if (position == -1) {
                        return;
                    }
                    // Repeated settles on the same card do nothing. Only a change of card consults
                    // the stored flag.
                    if (position != this.lastPosition) {
                        // Log the offer impression only once per offer.
                        if (PriorityOfferPagerHolder.this.offers != null && PriorityOfferPagerHolder.this.offers.length > 0 && !PrefsStore.getBoolean(PriorityOfferPagerHolder.this.offers[position].mobileAppId + StringDecoder.decode("", ""), false)) {
                            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), PriorityOfferPagerHolder.this.offers[position].eventOffer == 1 ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), StringDecoder.decode("", ""), PriorityOfferPagerHolder.this.offers[position].mobileAppId);
                            // Setting the flag after logging makes later settles or rebinds on
                            // this offer skip the event.
                            PrefsStore.putBoolean(PriorityOfferPagerHolder.this.offers[position].mobileAppId + StringDecoder.decode("", ""), true);
                        }
                        // Updated even when the flag was already set, so the next settle on this
                        // card returns early.
                        this.lastPosition = position;
                    }
                }
            }
        });
    }

    @Override
    public void bindOffers(Offer[] offers) {
        // The scroll listener indexes this array by snapped position, so it must be the same array
        // the adapter shows.
        this.offers = offers;
        // The first card is visible before any scroll, so its impression is checked here using the
        // same flag key as the scroll listener.
        if (offers != null && offers.length > 0 && !PrefsStore.getBoolean(this.offers[0].mobileAppId + StringDecoder.decode("", ""), false)) {
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.offers[0].eventOffer == 1 ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.offers[0].mobileAppId);
            PrefsStore.putBoolean(this.offers[0].mobileAppId + StringDecoder.decode("", ""), true);
        }
        this.adapter.offers = offers;
        // The whole array is replaced, so the adapter is fully refreshed.
        this.adapter.notifyDataSetChanged();
    }
}
