/*
 * Base row holder that keeps the message and view model given by bind, so the click handlers in
 * subclasses can reach them.
 */
package cs.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import chatmodel.ChatMessage;

public class ChatViewHolder extends RecyclerView.ViewHolder {
    public ChatMessage chatMessage;
    public SupportViewModel viewModel;

    public ChatViewHolder(View itemView, ChatType chatType) {
        super(itemView);
    }

    public void bind(ChatMessage chatMessage, SupportViewModel viewModel) {
        this.chatMessage = chatMessage;
        this.viewModel = viewModel;
    }
}
