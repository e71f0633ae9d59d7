package app.guide;

public interface GuideActionListener {
    /** The guide is shown; the bubble is its handle until it is removed. */
    void onActionPending(GuideBubble bubble);

    /** The guide's last page was dismissed and the guide removed. */
    void onActionCompleted(GuideBubble bubble);
}
