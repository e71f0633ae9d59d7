/*
 * Shows a chat bubble whose action supplies the text and the button label. A tap logs the action
 * and then branches on the action string. Depending on the branch, it opens an offer's detail
 * dialog or picks START, CONTINUE or COMPLETE for the offer tied to the running pre-task. Other
 * branches show a permission dialog or send an intent carrying the package name, version name and
 * store URL through a chooser. Offers are looked up through SupportViewModel. When a lookup fails,
 * the code falls back to the active offer's detail.
 */
package cs.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.core.AppUtils;


import app.offers.RedeemItem;

import app.offers.Offer;


import app.reward2.AppSession;

import com.blankj.utilcode.util.ToastUtils;

import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.MainActivity;
import g.f.c.n.ui.p.PermissionDialogFragment;
import app.feature.client.main.offer.OfferDetailDialogFragment;

import strings.StringDecoder;


import online.gamefusion.play.R;

import chatmodel.ChatMessage;

import app.filter.AppFilter;

public class ResolveChatViewHolder extends ChatViewHolder implements View.OnClickListener {
    public TextView contentView;
    public Button   installButton;

    public ResolveChatViewHolder(View view, ChatType chatType) {
        super(view, chatType);
        contentView = view.findViewById(R.id.chat_content);
        installButton = view.findViewById(R.id.chat_install_btn);
        // The holder is its own click listener, and onClick reads chatMessage, which is set by
        // bind. bind must therefore run before the button can be tapped.
        installButton.setOnClickListener(this);
    }

    @Override
    public void bind(ChatMessage chatMessage, SupportViewModel viewModel) {
        this.chatMessage = chatMessage;
        this.viewModel = viewModel;

        contentView.setText(chatMessage.action.title);
        installButton.setText(chatMessage.action.buttonText);
    }

    public final void showOfferDetail() {
        // When SupportViewModel finds no active offer, nothing opens.
        ChatMessage m = SupportViewModel.findActiveOffer(true);
        if (m != null) {
            OfferDetailDialogFragment.showOffer(m.offer, OfferDetailDialogFragment.Source.CHAT);
        }
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), chatMessage.action.category, StringDecoder.decode("", ""), chatMessage.action.title, StringDecoder.decode("", ""), chatMessage.action.action);

        // The branches compare the action against decoded strings in order. An action that matches
        // none of them ends after the log call.
        String action = chatMessage.action.action;
        if (action.equals(StringDecoder.decode("", ""))) {
            showOfferDetail();
        } else if (action.equals(StringDecoder.decode("", ""))) {
            // 查询当前offer
            ChatMessage currentChatMessage;
            if ((currentChatMessage = SupportViewModel.findCurrentOffer(true)) != null) {
                Offer offer = currentChatMessage.offer;
                // levelCompleted selects COMPLETE; otherwise the offer opens with CONTINUE.
                if (offer.levelCompleted) {
                    OfferDetailDialogFragment.showOfferWithAction(offer, OfferDetailDialogFragment.Action.COMPLETE, OfferDetailDialogFragment.Source.CHAT);
                } else {
                    OfferDetailDialogFragment.showOfferWithAction(offer, OfferDetailDialogFragment.Action.CONTINUE, OfferDetailDialogFragment.Source.CHAT);
                }
            } else {
                showOfferDetail();
            }
        } else if (action.equals(StringDecoder.decode("", ""))) {
            RedeemItem levelState = AppSession.getLevelState();
            // A preTaskCount of 0 skips straight to the fallback below.
            if (levelState.preTaskCount != 0) {
                // Type 1 equals RedeemTaskType.INSTALL, so the active offer opens with START, and
                // other types continue or complete the current offer. Each successful lookup
                // returns early, so only a failed one reaches showOfferDetail.
                if (levelState.preTaskType == 1) {
                    ChatMessage currentChatMessage;
                    if ((currentChatMessage = SupportViewModel.findActiveOffer(true)) != null) {
                        OfferDetailDialogFragment.showOfferWithAction(currentChatMessage.offer, OfferDetailDialogFragment.Action.START, OfferDetailDialogFragment.Source.CHAT);
                        return;
                    }
                } else {
                    ChatMessage currentChatMessage;
                    if ((currentChatMessage = SupportViewModel.findCurrentOffer(true)) != null) {
                        Offer offer = currentChatMessage.offer;
                        if (offer.levelCompleted) {
                            OfferDetailDialogFragment.showOfferWithAction(offer, OfferDetailDialogFragment.Action.COMPLETE, OfferDetailDialogFragment.Source.CHAT);
                        } else {
                            OfferDetailDialogFragment.showOfferWithAction(offer, OfferDetailDialogFragment.Action.CONTINUE, OfferDetailDialogFragment.Source.CHAT);
                        }
                        return;
                    }
                }
            }
            // 找不到对应的活跃Offer的情况
            showOfferDetail();
        } else if (action.equals(StringDecoder.decode("", ""))) {
            HomeFragment.getInstance().showDialog(new PermissionDialogFragment(), 1);
        } else if (action.equals(StringDecoder.decode("", ""))) {
            String packageName = AppFilter.context.getPackageName();
            PackageManager pm = AppFilter.context.getPackageManager();
            String versionName = StringDecoder.decode("", "");
            // If the package lookup throws, versionName keeps its decoded default and the intent
            // is still built.
            try {
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                versionName = pi.versionName;
            } catch (Exception ignore) {
            }

            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setType(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", "")});
            intent.putExtra(StringDecoder.decode("", ""), AppFilter.context.getPackageName() + StringDecoder.decode("", "") + versionName + StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", "") + AppFilter.getStoreUrl());
            // An ActivityNotFoundException from starting the chooser is turned into a short toast
            // instead of a crash.
            try {
                MainActivity mainActivity = MainActivity.getInstance();
                mainActivity.startActivity(Intent.createChooser(intent, StringDecoder.decode("", "")));
            } catch (ActivityNotFoundException ex) {
                ToastUtils.showShort(StringDecoder.decode("", ""));
            }
        }
    }
}
