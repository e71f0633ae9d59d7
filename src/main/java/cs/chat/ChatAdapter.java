/*
 * Turns a list of support chat messages into rows, choosing a row layout and holder from each
 * message's integer type. ChatListObserver fills messages and viewModel from outside the adapter.
 * The adapter then reports the type for each position, builds a matching ChatViewHolder subclass,
 * and hands each row its message and the shared view model through bind.
 */
package cs.chat;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import chatmodel.ChatMessage;

import app.util.JsonBuilder;

import java.util.List;

import online.gamefusion.play.R;

public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Set by ChatListObserver; it stays null until the first update, and getItemCount treats that
     * as an empty list.
     */
    public List<ChatMessage> messages;
    public SupportViewModel viewModel;

    @Override
    public int getItemViewType(int position) {
        // The value stored in ChatMessage.type becomes the viewType that RecyclerView passes to
        // onCreateViewHolder.
        return messages.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 5 map to INSTALL, FAQ, REDEEM, RESOLVE and TEXT; any other value, including 0
        // or an unknown number, falls back to HELLO.
        ChatType chatType;
        switch (viewType) {
            case 2:
                chatType = ChatType.FAQ;
                break;
            case 3:
                chatType = ChatType.REDEEM;
                break;
            case 4:
                chatType = ChatType.RESOLVE;
                break;
            case 5:
                chatType = ChatType.TEXT;
                break;
            case 1:
                chatType = ChatType.INSTALL;
                break;
            default:
                chatType = ChatType.HELLO;
                break;
        }
        ChatViewHolder viewHolder;
        // The ordinal of the chosen constant then picks the holder class and its layout; TEXT rows
        // use the ask layout.
        switch (chatType.ordinal()) {
            case 0:
                viewHolder = new HelloChatViewHolder(JsonBuilder.inflate(parent, R.layout.item_cs_chat_hello, parent, false), chatType);
                break;
            case 1:
                viewHolder = new InstallChatViewHolder(JsonBuilder.inflate(parent, R.layout.item_cs_chat_install, parent, false), chatType);
                break;
            case 2:
                viewHolder = new FaqChatViewHolder(JsonBuilder.inflate(parent, R.layout.item_cs_chat_faq, parent, false), chatType);
                break;
            case 3:
                viewHolder = new RedeemChatViewHolder(JsonBuilder.inflate(parent, R.layout.item_cs_chat_redeem, parent, false), chatType);
                break;
            case 4:
                viewHolder = new ResolveChatViewHolder(JsonBuilder.inflate(parent, R.layout.item_cs_chat_resolve, parent, false), chatType);
                break;
            case 5:
                viewHolder = new TextChatViewHolder(JsonBuilder.inflate(parent, R.layout.item_cs_chat_ask, parent, false), chatType);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ChatViewHolder) viewHolder).bind(messages.get(position), viewModel);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }
}
