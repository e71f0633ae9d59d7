package cs.chat;

/**
 * The kinds of chat rows; {@code viewType} is the adapter's view type and a message's {@code type}.
 */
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
