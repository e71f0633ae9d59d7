package app.redeem;

import app.reward.AppUsageTracker;
import app.feature.client.main.offer.OfferDetailDialogFragment;
import ua.c_2;
import wa.a_2;

public class NoviceOfferCallback implements a_2 {
    @Override
    public void b(c_2 controller) {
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
    public void f(c_2 controller) {
        NoviceGuide.guideBubble = controller;
    }
}
