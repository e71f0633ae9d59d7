/*
 * Shows a redeem record with its amount and date and asks whether it is the issue. No sends a text
 * and resets the chat half a second later. Yes sends the localized yes string, builds an answer
 * from a ChatQuestion read from config, and adds it as a RESOLVE message.
 */
package cs.chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AppUtils;

import app.reward.RedeemHelper;

import app.reward2.AppSession;

import resources.ResourceTexts;

import formatting.TimeFormatter;

import strings.StringDecoder;

import network.TaskDispatcher;

import online.gamefusion.play.R;

import chatmodel.ChatAction;
import chatmodel.ChatMessage;
import chatmodel.ChatQuestion;

import analytics.AnalyticsLogger;

import checks.StringChecks;

public class RedeemChatViewHolder extends ChatViewHolder implements View.OnClickListener {
    public TextView dateView;
    public TextView amountView;
    public ImageView iconView;
    public TextView appNameView;
    public Button noButton;
    public Button yesButton;

    public RedeemChatViewHolder(View view, ChatType chatType) {
        super(view, chatType);
        dateView = view.findViewById(R.id.chat_redeem_date);
        amountView = view.findViewById(R.id.chat_redeem_amount);
        noButton = view.findViewById(R.id.chat_no);
        yesButton = view.findViewById(R.id.chat_yes);
        iconView = view.findViewById(R.id.chat_icon);
        appNameView = view.findViewById(R.id.chat_appname);
        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);
    }

    @Override
    public void bind(ChatMessage chatMessage, SupportViewModel viewModel) {
        this.chatMessage = chatMessage;
        this.viewModel = viewModel;

        // The amount is the configured prefix followed by the formatted number.
        amountView.setText(AnalyticsLogger.getConfig().prefix + AppUtils.formatDouble(chatMessage.redeemInfo.amount));

        // The redeem time is looked up by record id. Zero or a negative value means no time is
        // known, so the date is blanked rather than left over from a recycled row.
        long time = AppSession.getRedeemTime(chatMessage.redeemInfo.id);
        if (time <= 0) {
            dateView.setText("");
        } else {
            dateView.setText(StringDecoder.decode("", "") + TimeFormatter.formatDate(time));
        }

        // Premium mode swaps in a fixed icon and app name; otherwise these views keep what the
        // layout already shows.
        if (RedeemHelper.isPremium()) {
            iconView.setImageResource(R.mipmap.ic_pix_icon);
            appNameView.setText(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == noButton) {
            viewModel.sendText(StringDecoder.decode("", ""));
            TaskDispatcher.getInstance();
            // resetChat is posted to the main handler with a 500 ms delay, so it runs after
            // sendText has returned.
            TaskDispatcher.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.resetChat();
                }
            }, 500L);

        } else if (v == yesButton) {
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), chatMessage.redeemInfo.amount);

            viewModel.sendText(ResourceTexts.getString(R.string.yes));

            ChatMessage resolveMessage = new ChatMessage();
            // The answer source comes from config as a ChatQuestion. The parsing below follows the
            // same primary or secondary rule as FaqChatViewHolder.parseOfferInfo, taking the title
            // and action from the split pair.
            ChatQuestion question = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ChatQuestion.class);

            ChatAction action = new ChatAction();
            if (StringChecks.isPrimary(question.keyType)) {
                String[] parts = question.primaryPair.split(StringDecoder.decode("", ""));
                action.title = parts[0];
                action.action = parts[1];
                action.buttonText = question.primaryValue;
            } else {
                String[] parts = question.secondaryPair.split(StringDecoder.decode("", ""));
                action.title = parts[0];
                action.action = parts[1];
                action.buttonText = question.secondaryValue;
            }
            action.category = StringDecoder.decode("", "");
            resolveMessage.action = action;

            // Typing it RESOLVE makes the adapter render it with the resolve layout.
            resolveMessage.type = ChatType.RESOLVE.viewType;
            viewModel.addMessage(resolveMessage);

            // This event is logged after addMessage and carries the same category, title and
            // action fields as the FAQ answer event.
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), resolveMessage.action.category, StringDecoder.decode("", ""), resolveMessage.action.title, StringDecoder.decode("", ""), resolveMessage.action.action);
        }
    }
}
