/*
 * Exercises the redeem list adapter under Robolectric by building rows through RedeemAdapter's own
 * create and bind calls, spending balance on a payout, and checking view types, row texts and
 * session state. setUp resets the static state each test reads: the application, a value config
 * with one cash type, the redeem session and the tracked apps. Because of this reset, one test's
 * redeems and installs do not carry into the next. The last test checks RewardItemManager's sorted
 * list and minimum price when no cash-out list is loaded.
 */
package app.redeem;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigManager;
import app.offers.RedeemItem;
import app.offers.Offer;
import app.reward.AppUsageTracker;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import app.reward2.AppSession;
import coroutines.ConfigRegistry;
import online.gamefusion.play.R;

@RunWith(RobolectricTestRunner.class)
public class RedeemListTest {
    /**
     * Declares a single value type, 8, named cash with isExchange 0; setUp loads it, and the first
     * test loads it again to show the balance survives a re-init.
     */
    static final String VALUE_CONFIG = "{\"valueConfig\":{\"typeConfigs\":[{\"type\":8,\"name\":\"cash\",\"isExchange\":0}]}}";
    Context app;
    /**
     * JUnit 4 makes a new instance for each test method, so items set on this adapter in one test
     * are gone in the next.
     */
    RedeemAdapter adapter = new RedeemAdapter();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new application, so the static application fields are
        // reassigned on every run.
        ConfigManager.application = RuntimeEnvironment.getApplication();
        ConfigRegistry.init(VALUE_CONFIG);
        // The first test shows redeemed items come back after this reset, so it does not wipe
        // stored redeems.
        AppSession.reset();
        // Starting from no tracked apps means the install added in the second test is the only one
        // seen.
        AppUsageTracker.trackedApps = null;
    }

    /**
     * Only id, amount and unlock day are set; every other field, such as the pre-task, keeps its
     * default.
     */
    static RedeemItem item(String id, double amount, int unlockDay) {
        RedeemItem item = new RedeemItem();
        item.id = id;
        item.amount = amount;
        item.unlockDay = unlockDay;
        return item;
    }

    /**
     * Creates a holder for the position's own view type and binds it, as RecyclerView would; each
     * call gives a fresh holder that reflects the adapter's current state.
     */
    RedeemAdapter.RedeemViewHolder row(int position) {
        RedeemAdapter.RedeemViewHolder row = (RedeemAdapter.RedeemViewHolder)
                adapter.onCreateViewHolder(new RecyclerView(app), adapter.getItemViewType(position));
        adapter.onBindViewHolder(row, position);
        return row;
    }

    @Test
    public void aPayoutTakesTheAmountFromTheBalanceAndTheRowThenShowsItDone() {
        RedeemItem free = item("a", 0.5, 0);
        adapter.items = new RedeemItem[]{free, item("b", 5, 3)};
        // The 0.5 payout below brings 20000 down to 15000, so 5000 is taken for an amount of 0.5,
        // that is 10000 per unit.
        RedeemHelper.applyRedeem(20000);
        // Type 1 is the row whose action button is visible; the second item, with unlockDay 3, is
        // type 6.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(6, adapter.getItemViewType(1)); // locked until its day
        assertEquals(View.VISIBLE, row(0).actionButton.getVisibility());

        row(0).submitPayout("me@example.com");

        assertEquals(15000, RedeemHelper.getRateValue(), 0.001);
        AppSession.reset(); // the redeem is kept
        ConfigRegistry.init(VALUE_CONFIG); // and so is the balance
        assertEquals(15000, RedeemHelper.getRateValue(), 0.001);
        // After the payout the item is in EXTRA_REWARD, and its row turns to type 7 with the
        // completed text and an invisible action button.
        assertEquals(AppSession.RedeemState.EXTRA_REWARD, AppSession.getState(free));
        assertEquals(7, adapter.getItemViewType(0));
        RedeemAdapter.RedeemViewHolder done = row(0);
        assertEquals(app.getString(R.string.redeem_completed_item), done.taskDescriptionText.getText().toString());
        assertEquals(View.INVISIBLE, done.actionButton.getVisibility());
    }

    @Test
    public void aRedeemWaitsForItsPreTaskInstallThenForItsPlaceInTheQueue() {
        RedeemItem item = item("q", 1, 0);
        // An install pre-task with count 1 and an extraTaskCount of 10 are set before the item is
        // marked redeemed.
        item.preTaskType = AppSession.RedeemTaskType.INSTALL.value;
        item.preTaskCount = 1;
        item.extraTaskCount = 10;
        adapter.items = new RedeemItem[]{item};
        AppSession.markRedeemed(item);
        // While its install pre-task is unmet, the redeemed row is type 7 with the approving tag.
        assertEquals(7, adapter.getItemViewType(0));
        assertEquals(app.getString(R.string.approving), row(0).tagText.getText().toString());

        Offer installed = new Offer();
        installed.mobileAppId = "com.game";
        installed.status = 2;
        // Adding an installed offer with status 2 meets the one-install pre-task, and the state
        // moves to QUEUED without any further session call.
        AppUsageTracker.addTrackedApp(installed);

        assertEquals(AppSession.RedeemState.QUEUED, AppSession.getState(item));
        // The queue text is the redeem_queue string formatted with extraTaskCount, 10.
        assertEquals(app.getString(R.string.redeem_queue, 10), row(0).taskDescriptionText.getText().toString().trim());
    }

    /** The cash-out list is under a hidden config key, absent here. */
    @Test
    public void withNoCashOutListTheListIsEmptyAndTheLowestPriceIsTheFallbackItems() {
        RewardItemManager.items = null;
        // A null list gives an empty array rather than failing.
        assertEquals(0, RewardItemManager.getSortedItems().length);
        RewardItemManager.items = new RedeemItem[0];
        // With an empty list, getMinPrice equals getNextItem's amount; items is then nulled again
        // because it is static.
        assertEquals(RewardItemManager.getNextItem().amount, RewardItemManager.getMinPrice(), 0);
        RewardItemManager.items = null;
    }
}
