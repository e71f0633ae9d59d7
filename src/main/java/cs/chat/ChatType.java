/*
 * Chat message kinds, each mapped to the integer view type stored in ChatMessage.type.
 */
package cs.chat;

public enum ChatType {
    HELLO(0),
    INSTALL(1),
    FAQ(2),
    REDEEM(3),
    RESOLVE(4),
    TEXT(5);

    public final int viewType;

    ChatType(int viewType) {
        this.viewType = viewType;
    }
}
