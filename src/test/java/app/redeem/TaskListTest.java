/*
 * Checks that TaskListAdapter puts a novice card at position 0, ahead of its offers, until the
 * step pref is set. The tracker's task config and level rules are set directly on its static
 * fields. Two offers are given, and a holder is built and bound by hand. Setting the pref then
 * removes the card, so each offer moves up one position.
 */
package app.redeem;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.config.ConfigManager;
import app.model.TaskInfo;
import app.offers.Offer;
import app.offers.OfferStep;
import app.reward.AppUsageTracker;
import app.reward2.SettingsPrefs;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    /**
     * Each offer has status 1 and a package made from its name, e.g. "alpha" gives com.alpha.
     */
    static Offer offer(String name) {
        Offer offer = new Offer();
        offer.appName = name;
        offer.mobileAppId = "com." + name;
        offer.status = 1;
        return offer;
    }

    @Test
    public void theNoviceCardLeadsTheOffersUntilItsSecondStepIsClaimed() {
        Context app = RuntimeEnvironment.getApplication();
        ConfigManager.application = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // Task config and level rules go on the tracker's static fields before the adapter reads
        // them; the rule is one level of amount 5000 and target 600.
        AppUsageTracker.configs = new TaskInfo[]{gson.fromJson("{\"taskStr\":\"1\"}", TaskInfo.class)};
        AppUsageTracker.appRules = new ArrayList<>(Arrays.asList(gson.fromJson("{\"id\":1,\"type\":1,\"amount\":5000,\"target\":600}", OfferStep.class)));
        TaskListAdapter adapter = new TaskListAdapter();
        adapter.taskList.offers = new ArrayList<>(Arrays.asList(offer("alpha"), offer("beta")));

        // Three items are the novice card plus two offers; the card is view type 1 and an offer is
        // type 0.
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        TaskListAdapter.TaskItemHolder row = (TaskListAdapter.TaskItemHolder) adapter.onCreateViewHolder(new RecyclerView(app), 0);
        // With the card at position 0, position 1 binds the first offer, alpha.
        adapter.onBindViewHolder(row, 1);
        assertEquals("alpha", row.nameView.getText().toString());

        PrefsStore.putBoolean(SettingsPrefs.stepKey, true); // as claiming the second step does, under its hidden key ""

        // With the pref set the card is gone: two items, an offer at position 0, and position 1
        // now binds beta.
        assertEquals(2, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 1);
        assertEquals("beta", row.nameView.getText().toString());
    }
}
