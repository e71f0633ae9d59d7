/*
 * Shows an app offer row with its icon, name and message text. Tapping the row opens the offer
 * detail dialog and logs the offer's app id.
 */
package cs.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AppUtils;

import app.reward.RoundedCornersTransform;

import com.bumptech.glide.Glide;

import app.feature.client.main.offer.OfferDetailDialogFragment;

import strings.StringDecoder;

import chatmodel.ChatMessage;

import online.gamefusion.play.R;

public class InstallChatViewHolder extends ChatViewHolder implements View.OnClickListener {
    public ImageView iconView;
    public TextView  appNameView;
    public TextView  contentView;

    public InstallChatViewHolder(View view, ChatType chatType) {
        super(view, chatType);
        iconView = view.findViewById(R.id.chat_icon);
        appNameView = view.findViewById(R.id.chat_appname);
        contentView = view.findViewById(R.id.chat_content);

        // The whole row is clickable, not just the icon or the name.
        view.setOnClickListener(this);
    }

    @Override
    public void bind(ChatMessage chatMessage, SupportViewModel viewModel) {
        this.chatMessage = chatMessage;
        this.viewModel = viewModel;

        contentView.setText(chatMessage.text);
        appNameView.setText(chatMessage.offer.appName);
        // Glide loads the offer icon with a default placeholder and rounds its corners with the
        // radius 8 passed to RoundedCornersTransform.
        Glide.with(itemView)
                .load(chatMessage.offer.icon)
                .placeholder(R.mipmap.icon_default)
                .transform(new RoundedCornersTransform(itemView.getContext(), 8))
                .into(iconView);
    }

    @Override
    public void onClick(View v) {
        // bind must have run so that chatMessage.offer is set; the dialog opens with INSTALL as
        // its source.
        OfferDetailDialogFragment.showOffer(chatMessage.offer, OfferDetailDialogFragment.Source.INSTALL);

        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), chatMessage.offer.mobileAppId);
    }
}
