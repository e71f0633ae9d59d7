/*
 * Publishes the guide bubble waiting for an action in NoviceGuide.guideBubble, and clears it once
 * an action completes.
 */
package app.tracking;

import app.guide.GuideActionListener;
import app.guide.GuideBubble;
import app.redeem.NoviceGuide;

public class ViewLogger implements GuideActionListener {
    @Override
    public void onActionPending(GuideBubble bubble) {
        NoviceGuide.guideBubble = bubble;
    }

    @Override
    public void onActionCompleted(GuideBubble bubble) {
        // Clears the field whichever bubble completed, even if it is not the stored one.
        NoviceGuide.guideBubble = null;
    }
}
