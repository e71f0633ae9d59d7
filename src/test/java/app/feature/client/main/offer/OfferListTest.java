/*
 * Robolectric test of the offer tab inside MainActivity, served by a local StandInBackend. setUp
 * clears the tracker and offer-pool statics and points the server URL at the backend; tearDown
 * stops the backend and resets the screen singletons and the guide stage. The test gives the
 * tracker one task config and one reward rule and builds MainActivity up to the window hook, where
 * creation is expected to halt. It adds the offer fragment over a home screen, waits for the first
 * load and checks the list, the shared pool and a bound row. Clicking that row opens the detail
 * dialog, after the click is expected to halt inside the tracker.
 */
package app.feature.client.main.offer;

import static app.config.ConfigManagerTest.await;
import static g.f.c.n.ui.p.AgreementTest.assertStopsAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import app.belveRo.BelveRoManager;
import app.config.ConfigManager;
import app.core.AppUtils;
import app.filter.AppFilter;
import app.model.TaskInfo;
import app.offers.OfferStep;
import app.redeem.NoviceGuide;
import app.reward.AppUsageTracker;
import backend.StandInBackend;
import config.AppConfig;
import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.MainActivity;
import g.f.c.n.ui.p.ScreensTest;

@RunWith(RobolectricTestRunner.class)
public class OfferListTest {
    StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        AppFilter.context = ConfigManager.application;
        AppUsageTracker.trackedApps = null;
        AppUsageTracker.cachedApps = null;
        BelveRoManager.offers.clear();
        backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        AppConfig.load(ConfigManager.application).serverUrl = "http://127.0.0.1:" + backend.port();
    }

    @After
    public void tearDown() {
        backend.stop();
        HomeFragment.instance = null;
        MainActivity.instance = null;
        NoviceGuide.stage = -1;
    }

    @Test
    public void theTabLoadsTheServersOffersButNotTheCpeOnesAndARowOpensItsDetail() throws Exception {
        NoviceGuide.stage = 2; // past the welcome dialog, which stage 0 opens
        Gson gson = new Gson();
        // One task config and a single reward level of amount 5000, which is what a row's reward
        // is summed from.
        AppUsageTracker.configs = new TaskInfo[]{gson.fromJson("{\"taskStr\":\"1\"}", TaskInfo.class)};
        AppUsageTracker.appRules = new ArrayList<>(Arrays.asList(gson.fromJson("{\"id\":1,\"type\":1,\"amount\":5000,\"target\":600}", OfferStep.class)));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Creation halts in MainActivity.customizeWindow, so the activity is taken from the
        // controller and the instance is set by hand before start.
        assertStopsAt("MainActivity", "customizeWindow", controller::create);
        MainActivity activity = MainActivity.instance = controller.get();
        controller.start();
        OfferFragment fragment = new OfferFragment();
        // Adds a ScreensTest.Home and the offer fragment in one transaction; commitNow runs both
        // synchronously.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ScreensTest.Home()).add(android.R.id.content, fragment).commitNow();
        // Loading starts as soon as the fragment is attached, so the refresh spinner is already
        // on.
        assertTrue(fragment.refreshLayout.isRefreshing());
        await(() -> fragment.adapter.offers != null);

        OfferAdapter adapter = fragment.adapter;
        // Of the backend's three offers, the two normal ones reach the list and the CPE offer is
        // left out.
        assertEquals(2, adapter.offers.normalOffers.length);
        assertEquals("c1001", adapter.offers.normalOffers[0].campId);
        assertEquals("c1003", adapter.offers.normalOffers[1].campId);
        assertEquals(3, adapter.getItemCount()); // and the load-more row
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
        assertFalse(fragment.refreshLayout.isRefreshing());
        // The offers shown are also cached in AppUsageTracker, in the same order.
        assertEquals(Arrays.asList(adapter.offers.normalOffers), Arrays.asList(AppUsageTracker.cachedApps));
        // the CPE offer stays in the pool that the priority queue and the quests pick from
        assertEquals(3, BelveRoManager.offers.size());

        // a row shows the offer and its reward, the sum of its levels (amounts in 1/10000)
        OfferAdapter.NormalOfferHolder row = (OfferAdapter.NormalOfferHolder)
                adapter.onCreateViewHolder(fragment.recyclerView, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("Racing Rush", row.nameView.getText().toString());
        // With one level of 5000, the reward is 5000 / 10000 = 0.5, formatted the way the app
        // formats amounts.
        assertEquals(AppUtils.formatAmount(0.5), row.rewardButton.getText().toString());

        // The detail opens on the row's offer and stops at its first-install flag, under the hidden
        // key "" where the tab's package sync has just saved the CPE list.
        assertStopsAt("AppUsageTracker", "getBackoffFactor", () -> {
            row.itemView.performClick();
            // Runs the work the click posted, so the dialog is added before the checks.
            ShadowLooper.idleMainLooper();
        });
        // A dialog fragment shown without a container has id 0, so that is where it is found.
        OfferDetailDialogFragment detail = (OfferDetailDialogFragment) activity.getSupportFragmentManager().findFragmentById(0);
        assertEquals("Racing Rush", detail.titleTextView.getText().toString());
        assertEquals("Install and open", detail.desTextView.getText().toString());
    }
}
