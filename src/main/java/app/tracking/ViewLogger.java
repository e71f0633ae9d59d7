package app.tracking;

import app.guide.GuideActionListener;
import app.guide.GuideBubble;
import app.redeem.NoviceGuide;

/**
 * Keeps NoviceGuide.guideBubble on the guide shown on the Tasks tab while it is up.
 */
public class ViewLogger implements GuideActionListener {
    @Override
    public void onActionPending(GuideBubble bubble) {
        NoviceGuide.guideBubble = bubble;
    }

    @Override
    public void onActionCompleted(GuideBubble bubble) {
        NoviceGuide.guideBubble = null;
    }
}
