/*
 * Base view holder for offer rows. Both bind methods do nothing here, so subclasses override the
 * one they use.
 */
package app.offers.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.offers.Offer;

public class OfferViewHolder extends RecyclerView.ViewHolder {

    public OfferViewHolder(View view) {
        super(view);
    }

    public void bindOffers(Offer[] offers) {}

    public void bindOffer(Offer offer) {}
}
