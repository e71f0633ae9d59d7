/*
 * RecyclerView adapter that lists an offer's steps, one row per OfferStep, and marks each row as
 * done, current or locked. Normal offers are judged by comparing row position with currentStep, a
 * one-based level. Event offers, those with eventOffer 1, are judged by each step's progress
 * instead, and their amounts are hidden. offer, steps, currentStep and showCurrent are public
 * fields that callers set before the list binds.
 */
package app.offers;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import strings.StringDecoder;

import app.config.ConfigManager;

import app.core.AppUtils;

import util.ListUtils;

import resources.ResourceTexts;

import app.util.JsonBuilder;

import java.util.List;

import online.gamefusion.play.R;

public class OfferListAdapter extends RecyclerView.Adapter {

    public Offer offer;
    public int currentStep;
    public boolean showCurrent;
    public List<OfferStep> steps;

    @Override
    public int getItemCount() {
        // A null step list gives an empty list rather than an error.
        List<OfferStep> list = this.steps;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferListAdapter.OfferViewHolder viewHolder = (OfferListAdapter.OfferViewHolder) holder;
        Offer offer = this.offer;
        OfferStep item = this.steps.get(position);
        int currentStep = this.currentStep;
        boolean showCurrent = this.showCurrent;
        viewHolder.descText.setText(item.title);
        // The shown amount is getRewardFor(offer.buff) divided by 10000 before formatting, so a
        // value of 25000 is formatted as 2.5.
        viewHolder.amountText.setText(ResourceTexts.getString(R.string.earn) + " "  + AppUtils.formatAmount(item.getRewardFor(offer.buff) / 10000.0d));
        ListUtils.applyFont("", "", viewHolder.descText);
        ListUtils.applyFont("", "", viewHolder.amountText);
        // Recycled holders keep the look of their previous row, so visibility and background are
        // reset before the state branches.
        viewHolder.lineView.setVisibility(View.VISIBLE);
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        // With currentStep 3, positions 0 and 1 are done and position 2 is current if showCurrent
        // is true. Later rows, and position 2 without showCurrent, are locked.
        if (currentStep - 1 > position) {
            viewHolder.iconView.setImageResource(R.mipmap.ic_detail_done);
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
            ListUtils.applyFont("", "", viewHolder.descText);
            ListUtils.applyFont("", "", viewHolder.amountText);
        } else {
            if (currentStep - 1 == position && showCurrent) {
                viewHolder.iconView.setImageResource(R.mipmap.ic_detail_current);
                viewHolder.itemView.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
                ListUtils.applyFont("", "", viewHolder.descText);
                ListUtils.applyFont("", "", viewHolder.amountText);
                viewHolder.lineView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.iconView.setImageResource(R.mipmap.ic_detail_lock);
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
            }
        }
        // For event offers the level-based result above is overridden. The row is locked unless
        // offer status is 2; after that it is done once current reaches target and current
        // otherwise.
        if (offer.eventOffer == 1) {
            viewHolder.amountText.setVisibility(View.INVISIBLE);
            viewHolder.lineView.setVisibility(View.VISIBLE);
            if (offer.status != 2) {
                viewHolder.iconView.setImageResource(R.mipmap.ic_detail_lock);
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
            } else if (item.current >= item.target) {
                viewHolder.iconView.setImageResource(R.mipmap.ic_detail_done);
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
                ListUtils.applyFont("", "", viewHolder.descText);
                ListUtils.applyFont("", "", viewHolder.amountText);
            } else {
                viewHolder.iconView.setImageResource(R.mipmap.ic_detail_current);
                ListUtils.applyFont("", "", viewHolder.descText);
                ListUtils.applyFont("", "", viewHolder.amountText);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = JsonBuilder.inflate(parent, R.layout.item_offer_detail, parent, false);
        return new OfferListAdapter.OfferViewHolder(itemView);
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public TextView descText;
        public TextView amountText;
        public ImageView iconView;
        public View lineView;

        public OfferViewHolder(View view) {
            super(view);
            descText = view.findViewById(R.id.des_text);
            amountText = view.findViewById(R.id.amount_text);
            iconView = view.findViewById(R.id.icon);
            lineView = view.findViewById(R.id.line);
            // Checked once when the holder is created, so a later change to showAmount only
            // affects holders created afterwards. Binding never makes the amount visible again.
            if (!ConfigManager.getUserInfo().showAmount) {
                amountText.setVisibility(View.INVISIBLE);
            }

        }
    }
}
