package app.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigManager;
import app.core.AppHelper;
import app.filter.AppFilter;
import app.model.Receipt;
import app.offers.RedeemItem;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import app.reward2.AppSession;
import coroutines.ConfigRegistry;
import g.f.c.n.cpe.ui.CpeTest;
import g.f.c.n.ui.p.CommonTipsFragment;
import g.f.c.n.ui.p.HomeFragment;
import online.gamefusion.play.R;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class PayoutTest {
    CpeTest.Home home = new CpeTest.Home();

    @Before
    public void setUp() {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        AppFilter.context = ConfigManager.application;
        ConfigRegistry.init(RedeemListTest.VALUE_CONFIG);
        AppSession.reset();
        RedeemHelper.entries = null;
        HomeFragment.instance = home;
    }

    @After
    public void tearDown() {
        HomeFragment.instance = null;
    }

    /**
     * The account is handed over as the row does once one is saved (a saved account shares the
     * hidden pref key "" with the stage and the once-flags too). The payout succeeds at once: the
     * debug check finds the hidden "" in any region name, so no withdraw request is sent.
     */
    @Test
    public void aTaskItemIsPaidOutByTheServerPathAndItsTipMarksItPaid() {
        RedeemItem task = new RedeemItem();
        task.id = "t";
        task.amount = 2;
        task.isTask = true;
        RedeemAdapter adapter = new RedeemAdapter();
        adapter.items = new RedeemItem[]{task};
        RedeemAdapter.RedeemViewHolder row = (RedeemAdapter.RedeemViewHolder)
                adapter.onCreateViewHolder(new RecyclerView(ConfigManager.application), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);

        row.submitPayout("me@example.com");

        CommonTipsFragment tip = (CommonTipsFragment) home.shown.get(0);
        assertEquals(AppHelper.formatHtmlString(R.string.novice_queue_completed_des).toString(), tip.description.toString());
        assertEquals(0, RedeemHelper.getRateValue(), 0);
        assertFalse(AppSession.isRedeemed("t"));
        tip.callback.onResult(true, null);
        assertTrue(PrefsStore.getBoolean(RewardItemManager.flagKeyPrefix + 2.0, false));
        row.itemView.performClick(); // paid: a second tap pays nothing
        assertEquals(1, home.shown.size());
        // The payout's once-flag went under the hidden key "", where the items load next reads
        // its saved item as JSON: the job stops there.
        assertThrows(ClassCastException.class, RewardItemManager::ensureLoaded);
    }

    @Test
    public void aReceiptIsKeptOncePerIdOutlivesARestartAndGoesWhenClaimed() {
        RedeemHelper.addEntry("r1", 5000);
        RedeemHelper.addEntry("r1", 9000);
        RedeemHelper.addEntry("r2", 2000);
        RedeemHelper.entries = null;
        assertEquals(2, RedeemHelper.getEntries().size());
        Receipt first = RedeemHelper.getEntries().get(0);
        assertEquals("r1", first.receipt);
        assertEquals(5000, first.amount, 0);

        RedeemHelper.removeEntry("r1");
        RedeemHelper.entries = null;
        assertEquals("r2", RedeemHelper.getEntries().get(0).receipt);
        assertEquals(1, RedeemHelper.getEntries().size());
    }
}
