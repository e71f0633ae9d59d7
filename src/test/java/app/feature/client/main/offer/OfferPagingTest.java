/*
 * Robolectric test of the offer tab's paging against a local StandInBackend whose offer data is
 * enlarged in place. The test adds 22 copies of the first offer with new campaign and package ids
 * and gives the tracker one task config and one reward rule. It attaches the fragment to a plain
 * FragmentActivity and waits for the first page. Scrolling far past the end must then load the
 * second page and raise the tracker's page counter to 2.
 */
package app.feature.client.main.offer;

import static app.config.ConfigManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import app.config.ConfigManager;
import app.filter.AppFilter;
import app.model.TaskInfo;
import app.offers.OfferStep;
import app.redeem.NoviceGuide;
import app.reward.AppUsageTracker;
import backend.StandInBackend;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class OfferPagingTest {
    StandInBackend backend;

    @After
    public void tearDown() {
        backend.stop();
        NoviceGuide.stage = -1;
        AppUsageTracker.configs = null;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.application = app;
        AppFilter.context = app;
        NoviceGuide.stage = 7; // past the guide, which opens over the home page
        backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        AppConfig.load(app).serverUrl = "http://127.0.0.1:" + backend.port();
        // 3 offers in the data, and 22 more: a first page of 20 (one CPE) and a second of 5
        JsonArray offers = backend.data.getAsJsonArray("offers");
        for (int i = 0; i < 22; i++) {
            // deepCopy leaves the seed offer unchanged, so only the copy gets the new ids.
            JsonObject offer = offers.get(0).getAsJsonObject().deepCopy();
            // New campaign and package ids keep the copies distinct from each other and from the
            // seed.
            offer.addProperty("camp_id", "p" + i);
            offer.addProperty("mobile_app_id", "com.example.p" + i);
            offers.add(offer);
        }

        // the rows' reward rules come from a hidden config key, so they are given here
        Gson gson = new Gson();
        AppUsageTracker.configs = new TaskInfo[]{gson.fromJson("{\"taskStr\":\"1\"}", TaskInfo.class)};
        AppUsageTracker.appRules = new ArrayList<>(Arrays.asList(gson.fromJson("{\"id\":1,\"amount\":5000}", OfferStep.class)));

        OfferFragment fragment = new OfferFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.adapter.offers != null);
        ShadowLooper.idleMainLooper();
        // 19 is the first page of 20 less its one CPE offer.
        assertEquals(19, fragment.adapter.offers.normalOffers.length);
        assertFalse(fragment.loadingMore);

        // A scroll far larger than the list reaches the last row, which starts the next page load.
        fragment.recyclerView.scrollBy(0, 100000);
        // 24 is the 19 from page one plus the second page's 5.
        await(() -> fragment.adapter.offers.normalOffers.length == 24);
        assertEquals(2, AppUsageTracker.page);
    }
}
