/*
 * Plain text row whose bind stores the message and view model and shows the message text, used for
 * TEXT messages such as the user's echoed FAQ questions.
 */
package cs.chat;

import android.view.View;
import android.widget.TextView;

import online.gamefusion.play.R;

import chatmodel.ChatMessage;

public class TextChatViewHolder extends ChatViewHolder {
    public TextView contentView;

    public TextChatViewHolder(View view, ChatType chatType) {
        super(view, chatType);
        contentView = view.findViewById(R.id.chat_content);
    }

    @Override
    public void bind(ChatMessage chatMessage, SupportViewModel viewModel) {
        this.chatMessage = chatMessage;
        this.viewModel = viewModel;

        contentView.setText(chatMessage.text);
    }
}
