/*
 * RecyclerView adapter that shows an array of offers as list rows. Each row holds the app name,
 * the first reward step's description, the formatted reward, a rounded icon loaded by Glide and an
 * action button with fixed text and background. Tapping anywhere on a row logs events and opens
 * the offer detail dialog for that row's offer. The adapter never notifies itself of changes to
 * tasks.
 */
package app.offers2;

import app.offers.Offer;
import app.util.JsonBuilder;
import app.core.AppUtils;
import strings.StringDecoder;
import app.reward.RoundedCornersTransform;
import app.feature.client.main.offer.OfferDetailDialogFragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import online.gamefusion.play.R;

public class CpeOfferAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount treats as an empty list; onBindViewHolder indexes it by
     * position with no null check of its own.
     */
    public Offer[] tasks;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = JsonBuilder.inflate(parent, R.layout.item_cpe_offer, parent, false);
        return new OfferViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
        Offer task = tasks[position];
        offerViewHolder.offer = task;
        offerViewHolder.nameView.setText(task.appName);
        // Cleared first because holders are recycled; without this, a row whose offer has no
        // reward steps would keep the previous offer's description.
        offerViewHolder.descView.setText("");
        if (offerViewHolder.offer.getCpeRewardBeans() != null && offerViewHolder.offer.getCpeRewardBeans().size() > 0) {
            offerViewHolder.descView.setText(offerViewHolder.offer.getCpeRewardBeans().get(0).description);
        }
        offerViewHolder.rewardView.setText(AppUtils.formatAmount(offerViewHolder.offer.cpeReward));

        Glide.with(offerViewHolder.itemView)
                .load(task.icon)
                .placeholder(R.mipmap.icon_default)
                .transform(new RoundedCornersTransform(offerViewHolder.itemView.getContext(), 8))
                .into(offerViewHolder.iconView);

        offerViewHolder.actionButton.setBackgroundResource(R.drawable.ic_get_more_btn);

        offerViewHolder.actionButton.setText(R.string.play_earn);

    }

    public int getItemCount() {
        return tasks == null ? 0 : tasks.length;
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public ImageView iconView;
        public TextView rewardView;
        public TextView descView;
        public Button actionButton;

        public Offer offer;

        public OfferViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.task_item_name);
            iconView = itemView.findViewById(R.id.task_item_icon);
            rewardView = itemView.findViewById(R.id.task_item_reward);
            descView = itemView.findViewById(R.id.task_item_des);
            actionButton = itemView.findViewById(R.id.task_item_btn);
            // The button takes no clicks of its own, so a tap on it reaches the row listener set
            // below.
            actionButton.setClickable(false);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    offer.mobileAppId);

            AppUtils.logEvent(StringDecoder.decode("", ""));

            OfferDetailDialogFragment.showOffer(offer, OfferDetailDialogFragment.OfferEntry.CPE_LIST);

        }

    }

}
