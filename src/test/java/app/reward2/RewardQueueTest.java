package app.reward2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.belveRo.BelveRoManager;
import app.config.ConfigManager;
import app.filter.AppFilter;
import app.offers.Offer;
import app.reward.AppUsageTracker;

/** The queue's own order (config RewardItem[]) is under a hidden key, absent: the server's offers come next. */
@RunWith(RobolectricTestRunner.class)
public class RewardQueueTest {

    static String next() {
        return RewardQueue.pickNext().campId;
    }

    @Test
    public void theListedOffersNotInstalledComeInTurnUpToTheirShowLimitThenAgain() {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        AppFilter.context = ConfigManager.application;
        AppUsageTracker.trackedApps = null;
        BelveRoManager.offers.clear();
        for (String campId : new String[]{"a", "b", "c"}) {
            Offer offer = new Offer();
            offer.campId = campId;
            offer.mobileAppId = "com.example." + campId;
            BelveRoManager.offers.add(offer);
        }
        BelveRoManager.offers.get(0).status = 2;
        assertEquals(0, RewardQueue.getAvailableItems().length);

        // the show limit is a hidden config key too: absent it is 0, so the first one always comes back
        RewardQueue.cachedLimit = -9999;
        assertEquals("b", next());
        assertEquals("b", next());
        assertEquals(1, RewardQueue.getCount(BelveRoManager.offers.get(1)));

        RewardQueue.cachedLimit = 1; // as a config of one showing each would give
        assertEquals("c", next());
        assertEquals("b", next()); // all shown: the counts start over
        assertEquals(0, RewardQueue.getCount(BelveRoManager.offers.get(2)));
        assertEquals("c", next());
        RewardQueue.cachedLimit = -9999;
    }
}
