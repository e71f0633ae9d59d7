/*
 * Completion handler for the discover-item guide: it stores stage 2, or 7 when the earlier value
 * was 3, opens the first cached app's detail dialog from the novice-guide source, and frees the
 * shared bubble.
 */
package app.redeem;

import app.reward.AppUsageTracker;
import app.feature.client.main.offer.OfferDetailDialogFragment;
import app.guide.GuideActionListener;
import app.guide.GuideBubble;

public class NoviceOfferCallback implements GuideActionListener {
    @Override
    public void onActionCompleted(GuideBubble controller) {
        // Read before saving 2, so the check sees the earlier value.
        int stage = NoviceGuide.readSavedStage();
        NoviceGuide.saveStage(2);
        if (stage == 3) {
            NoviceGuide.saveStage(7);
        }
        OfferDetailDialogFragment.show(AppUsageTracker.cachedApps[0],
                OfferDetailDialogFragment.Source.NOVICE_GUIDE);

        NoviceGuide.guideBubble = null;
    }

    @Override
    public void onActionPending(GuideBubble controller) {
        NoviceGuide.guideBubble = controller;
    }
}
