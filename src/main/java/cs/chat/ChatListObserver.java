/*
 * Pushes each new message list into the fragment's adapter, redraws every row and scrolls smoothly
 * to the newest message.
 */
package cs.chat;

import androidx.lifecycle.Observer;

import g.f.c.n.cs.CSFragment;

import chatmodel.ChatMessage;

import java.util.List;

public class ChatListObserver implements Observer<List<ChatMessage>> {
    public final CSFragment fragment;

    public ChatListObserver(CSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ChatMessage> chatMessages) {
        ChatAdapter adapter = fragment.adapter;
        SupportViewModel viewModel = fragment.viewModel;
        adapter.messages = chatMessages;
        adapter.viewModel = viewModel;
        adapter.notifyDataSetChanged();

        // The last index is size minus one, so a list of 5 messages scrolls to position 4.
        fragment.recyclerView.smoothScrollToPosition(chatMessages.size() - 1);
    }
}
