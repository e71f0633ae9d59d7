/*
 * RecyclerView adapter for the offer list. It shows an optional priority pager row at the top, one
 * row per normal offer, and a load-more footer as the last row. setOffers drops offers with
 * eventOffer 1, builds a new OfferBeans through loadOffers, and refreshes every row. Row types and
 * offer indices then depend on whether OfferBeans holds priority offers. Once offers is set the
 * footer always exists, and it shows the shared loadMoreView only while loading is true.
 */
package app.feature.client.main.offer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.core.AppUtils;
import app.offers.Offer;
import app.offers.ui.OfferBeans;
import app.offers.ui.OfferViewHolder;
import app.offers.ui.PriorityOfferPagerHolder;
import app.reward.RoundedCornersTransform;
import app.util.JsonBuilder;
import online.gamefusion.play.R;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PRIORITY = 1;
    public static final int TYPE_OFFER = 2;
    public static final int TYPE_LOAD_MORE = 3;

    /**
     * Null until setOffers runs. After that the row count is getTotalCount() plus the footer.
     */
    public OfferBeans offers;
    public boolean loading;
    /**
     * One view that moves into whichever footer holder binds, so it must be detached from its old
     * parent first.
     */
    public View loadMoreView;

    /** The CPE offers are reached through the priority row. */
    public void setOffers(Offer[] result) {
        List<Offer> normal = new ArrayList<>();
        if (result != null) {
            for (Offer offer : result) {
                // Only eventOffer 1 is filtered out; for example, offers with 0 and 1 leave just
                // the one with 0.
                if (offer.eventOffer != 1) {
                    normal.add(offer);
                }
            }
        }
        OfferBeans beans = new OfferBeans();
        beans.normalOffers = normal.toArray(new Offer[0]);
        beans.loadOffers();
        offers = beans;
        notifyDataSetChanged();
    }

    public boolean hasPriorityRow() {
        return offers != null && offers.priorityOffers != null && offers.priorityOffers.length > 0;
    }

    @Override
    public int getItemCount() {
        // With offers null there are no rows at all, not even the footer.
        return offers == null ? 0 : offers.getTotalCount() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id belongs to a row slot rather than to an offer.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check runs first, so with no offers and no priority row, position 0 is the
        // footer.
        if (position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        }
        return position == 0 && hasPriorityRow() ? TYPE_PRIORITY : TYPE_OFFER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PRIORITY) {
            return new PriorityOfferPagerHolder(JsonBuilder.inflate(parent, R.layout.item_offer_priority, parent, false));
        } else if (viewType == TYPE_OFFER) {
            return new NormalOfferHolder(JsonBuilder.inflate(parent, R.layout.item_offer, parent, false));
        }
        return new LoadMoreHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, matching the type chosen in getItemViewType. With a
        // priority row, normal rows shift by one, so position 3 reads normalOffers[2]; without
        // that row it reads normalOffers[3].
        if (holder instanceof PriorityOfferPagerHolder) {
            ((PriorityOfferPagerHolder) holder).bindOffers(offers.priorityOffers);
        } else if (holder instanceof NormalOfferHolder) {
            ((NormalOfferHolder) holder).bindOffer(offers.normalOffers[hasPriorityRow() ? position - 1 : position]);
        } else {
            ((LoadMoreHolder) holder).bind();
        }
    }

    /**
     * Row for one normal offer. Tapping the row or its reward button opens the detail screen with
     * source LIST.
     */
    public class NormalOfferHolder extends OfferViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView nameView;
        public TextView descriptionView;
        public Button rewardButton;
        public Offer offer;

        public NormalOfferHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.offer_item_icon);
            nameView = view.findViewById(R.id.offer_item_name);
            descriptionView = view.findViewById(R.id.offer_item_des);
            rewardButton = view.findViewById(R.id.offer_item_btn);
            view.setOnClickListener(this);
            rewardButton.setOnClickListener(this);
        }

        @Override
        public void bindOffer(Offer offer) {
            this.offer = offer;
            nameView.setText(offer.appName);
            descriptionView.setText(offer.desc);
            Glide.with(itemView).load(offer.icon).placeholder(R.mipmap.icon_default)
                    .transform(new RoundedCornersTransform(itemView.getContext(), 8)).into(icon);
            // The reward total is divided by 10000 through AppUtils before formatting; for
            // example, 25000 becomes 2.5.
            rewardButton.setText(AppUtils.formatAmount(AppUtils.divideDecimal(offer.getTotalReward(), 10000.0)));
        }

        @Override
        public void onClick(View view) {
            OfferDetailDialogFragment.showOffer(offer, OfferDetailDialogFragment.Source.LIST);
        }
    }

    /**
     * Footer holder backed by an empty FrameLayout created in code.
     */
    public class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(FrameLayout view) {
            super(view);
        }

        public void bind() {
            FrameLayout frame = (FrameLayout) itemView;
            // Cleared on every bind, so the footer is empty whenever loading is false.
            frame.removeAllViews();
            if (loading && loadMoreView != null) {
                // A view can have only one parent, so without this removal addView would throw
                // IllegalStateException.
                if (loadMoreView.getParent() != null) {
                    ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
                }
                frame.addView(loadMoreView);
            }
        }
    }
}
