package app.guide;

/**
 * Told when a novice guide is laid over the screen and when it is taken away.
 */
public interface GuideActionListener {
    /** The guide is shown; the bubble is its handle until it is removed. */
    void onActionPending(GuideBubble bubble);

    /** The guide's last page was dismissed and the guide removed. */
    void onActionCompleted(GuideBubble bubble);
}
