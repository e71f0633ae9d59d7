/*
 * Binds priority offers to carousel cards showing a banner, icon, name, reward button and first
 * step title. A tap opens either a CPE screen or an offer detail dialog. An offer with no app name
 * becomes a placeholder card showing only a base image. For event offers with status 2, the
 * button's label and background follow reward-step progress. The owner sets the offers array
 * directly and must notify the adapter after replacing it.
 */
package app.offers.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import java.util.Iterator;

import g.f.c.n.cpe.ui.CpeFragment;
import g.f.c.n.ui.p.MainActivity;
import app.feature.client.main.offer.OfferDetailDialogFragment;

import online.gamefusion.play.R;

import app.reward.PartialRoundedCornersTransform;
import app.reward.RoundedCornersTransform;
import app.util.JsonBuilder;
import app.offers.Offer;
import app.offers.OfferStep;
import app.config2.InstalledPackageTracker;
import app.core.AppUtils;
import strings.StringDecoder;

public class PriorityOfferAdapter extends RecyclerView.Adapter {
    public Offer[] offers;

    @Override
    public int getItemCount() {
        Offer[] offerArr = this.offers;
        // A null array, before any bind, shows no cards.
        if (offerArr == null) {
            return 0;
        }
        return offerArr.length;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids describe slots rather than particular
        // offers.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PriorityOfferViewHolder(JsonBuilder.inflate(viewGroup, R.layout.item_offer_priority_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PriorityOfferViewHolder priorityOfferViewHolder = (PriorityOfferViewHolder) viewHolder;
        // The offer is stored on the holder because holders are recycled, and onClick must act on
        // the offer bound last.
        Offer offer = this.offers[position];
        priorityOfferViewHolder.offer = offer;
        priorityOfferViewHolder.itemView.setOnClickListener(priorityOfferViewHolder);
        // Banner gets rounded top corners only.
        PartialRoundedCornersTransform bannerCorners = new PartialRoundedCornersTransform(priorityOfferViewHolder.itemView.getContext(), 12.0f);
        bannerCorners.setCorners(true, true, false, false);
        RequestOptions bannerOptions = ((RequestOptions) new RequestOptions().centerCrop()).transform(bannerCorners);
        // An empty app name marks a placeholder card. The base image goes into the banner, and the
        // other views become INVISIBLE, which keeps their space. The early return skips all later
        // setup.
        if (TextUtils.isEmpty(offer.appName)) {
            ((RequestBuilder) Glide.with(priorityOfferViewHolder.banner).load(R.mipmap.ic_priority_base).placeholder(priorityOfferViewHolder.banner.getDrawable())).apply(bannerOptions).into(priorityOfferViewHolder.banner);
            priorityOfferViewHolder.icon.setVisibility(View.INVISIBLE);
            priorityOfferViewHolder.nameView.setVisibility(View.INVISIBLE);
            priorityOfferViewHolder.actionButton.setVisibility(View.INVISIBLE);
            priorityOfferViewHolder.descriptionView.setVisibility(View.INVISIBLE);
            return;
        }
        // Every view is made visible again because a recycled holder may have last shown a
        // placeholder card.
        priorityOfferViewHolder.banner.setVisibility(View.VISIBLE);
        priorityOfferViewHolder.icon.setVisibility(View.VISIBLE);
        priorityOfferViewHolder.nameView.setVisibility(View.VISIBLE);
        priorityOfferViewHolder.actionButton.setVisibility(View.VISIBLE);
        priorityOfferViewHolder.descriptionView.setVisibility(View.VISIBLE);
        priorityOfferViewHolder.nameView.setText(offer.appName);
        if (offer.banner != null) {
            // The banner object is turned into a JSON tree, and an array is read under a decoded
            // key. When the key is absent, the null array falls through to the default banner.
            JsonObject bannerJson = (JsonObject) new Gson().toJsonTree(offer.banner);
            String key = StringDecoder.decode("", "");
            JsonElement element = bannerJson.get(key);
            JsonArray array = (JsonArray) element;

            if (array != null && array.size() > 0) {
                // The first element's JSON text has a decoded substring removed before it is used
                // as the image URL.
                String url = array.get(0).toString().replace(StringDecoder.decode("", ""), "");
                ((RequestBuilder) Glide.with(priorityOfferViewHolder.banner).load(url).placeholder(priorityOfferViewHolder.banner.getDrawable())).apply(bannerOptions).into(priorityOfferViewHolder.banner);
            } else {
                Glide.with(priorityOfferViewHolder.banner).load(R.mipmap.ic_banner_default).apply(bannerOptions).into(priorityOfferViewHolder.banner);
            }
        } else {
            Glide.with(priorityOfferViewHolder.banner).load(R.mipmap.ic_banner_default).apply(bannerOptions).into(priorityOfferViewHolder.banner);
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(priorityOfferViewHolder.itemView).load(offer.icon).placeholder(R.mipmap.icon_default)).transform(new RoundedCornersTransform(priorityOfferViewHolder.itemView.getContext(), 8))).into(priorityOfferViewHolder.icon);
        // The default label is the offer's total reward passed through divideDecimal with 10000.0
        // and then formatted.
        priorityOfferViewHolder.actionButton.setText(AppUtils.formatAmount(AppUtils.divideDecimal(offer.getTotalReward(), 10000.0)));
        // The default background is set on every bind so that a recycled holder does not keep a
        // blue or red button from an earlier offer.
        priorityOfferViewHolder.actionButton.setBackgroundResource(R.mipmap.ic_offer_item_priority_btn);
        // Only event offers that have reward steps and status 2 change the button. Other offers
        // keep the reward label.
        if (offer.eventOffer == 1 && offer.getCpeRewardBeans() != null && offer.status == 2) {
            // Count the reward steps that are already completed.
            int size = offer.getCpeRewardBeans().size();
            Iterator it = offer.getCpeRewardBeans().iterator();
            int completed = 0;
            while (it.hasNext()) {
                OfferStep offerRewardBean = (OfferStep) it.next();
                // A step counts as done once current reaches target. For example, 3 steps with two
                // at target gives 2, which is less than 3, so the button shows Play.
                if (offerRewardBean.current >= offerRewardBean.target) {
                    completed++;
                }
            }
            // When all steps are done, the button shows cash-out on blue unless
            // InstalledPackageTracker flags the offer, in which case the default reward label and
            // background stay. An empty step list gives 0 of 0, which counts as done.
            if (size <= completed) {
                if (!InstalledPackageTracker.isPackageFlagged(offer)) {
                    priorityOfferViewHolder.actionButton.setBackgroundResource(R.mipmap.ic_btn_blue);
                    priorityOfferViewHolder.actionButton.setText(R.string.cash_out);
                }
            } else {
                priorityOfferViewHolder.actionButton.setBackgroundResource(R.drawable.ic_btn_red);
                priorityOfferViewHolder.actionButton.setText(R.string.play);
            }
        }
        // The offer must have at least one reward step, because the first step's title becomes the
        // description.
        priorityOfferViewHolder.descriptionView.setText(((OfferStep) offer.getOfferRewardBeans().get(0)).title);
    }

    /**
     * Caches the card's views and handles taps on the whole card for the offer last bound to it.
     */
    public class PriorityOfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Button actionButton;
        public ImageView banner;
        public TextView descriptionView;
        public ImageView icon;
        public TextView nameView;
        public Offer offer;

        public PriorityOfferViewHolder(View view) {
            super(view);
            this.banner = view.findViewById(R.id.offer_item_priority_banner);
            this.icon = view.findViewById(R.id.offer_item_priority_icon);
            this.nameView = view.findViewById(R.id.offer_item_priority_name);
            this.descriptionView = view.findViewById(R.id.offer_item_priority_des);
            this.actionButton = view.findViewById(R.id.offer_item_priority_btn);
        }

        @Override
        public void onClick(View view) {
            // Logs the tap, with the third label depending on whether the offer is an event offer.
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.offer.eventOffer == 1 ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.offer.mobileAppId);
            // Event offers open a CpeFragment through MainActivity. A placeholder offer with no
            // app name opens one without an offer, and otherwise the offer is passed in.
            if (this.offer.eventOffer == 1) {
                AppUtils.logEvent(StringDecoder.decode("", ""));
                if (TextUtils.isEmpty(this.offer.appName)) {
                    MainActivity.getInstance().showFragment(new CpeFragment());
                    return;
                } else {
                    MainActivity.getInstance().showFragment(new CpeFragment(this.offer));
                    return;
                }
            }
            // Non-event offers log one more event and open the detail dialog, marked as coming
            // from the priority list.
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.offer.mobileAppId);
            OfferDetailDialogFragment.showOffer(this.offer, OfferDetailDialogFragment.Source.PRIORITY);
        }
    }
}
