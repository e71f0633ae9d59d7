/*
 * Greeting row holder that adds nothing to the base bind.
 */
package cs.chat;

import android.view.View;

public class HelloChatViewHolder extends ChatViewHolder {
    public HelloChatViewHolder(View view, ChatType chatType) {
        super(view, chatType);
    }
}
