package app.feature.client.main.offer;

import static app.config.ConfigManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import app.belveRo.BelveRoManager;
import app.config.ConfigManager;
import app.core.AppUtils;
import app.filter.AppFilter;
import app.model.TaskInfo;
import app.offers.Offer;
import app.offers.OfferStep;
import app.reward.AppUsageTracker;
import backend.StandInBackend;
import config.AppConfig;
import online.gamefusion.play.R;

/** The Discover tab's list, loaded from the stand-in backend by the fragment's own load. */
@RunWith(RobolectricTestRunner.class)
public class OfferListTest {
    StandInBackend backend;
    Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigManager.application = RuntimeEnvironment.getApplication();
        AppFilter.context = app;
        AppUsageTracker.trackedApps = null;
        AppUsageTracker.cachedApps = null;
        BelveRoManager.offers.clear();
        backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        AppConfig.load(app).serverUrl = "http://127.0.0.1:" + backend.port();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theListShowsTheServersOffersButNotTheCpeOnes() throws Exception {
        OfferFragment fragment = new OfferFragment();
        fragment.adapter = new OfferAdapter();
        fragment.refreshLayout = new SwipeRefreshLayout(app);
        fragment.emptyLayout = new LinearLayout(app);

        fragment.loadOffers(true);
        await(() -> fragment.adapter.offers != null);

        OfferAdapter adapter = fragment.adapter;
        assertEquals(2, adapter.offers.normalOffers.length);
        assertEquals("c1001", adapter.offers.normalOffers[0].campId);
        assertEquals("c1003", adapter.offers.normalOffers[1].campId);
        assertEquals(3, adapter.getItemCount()); // and the load-more row
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
        assertFalse(fragment.refreshLayout.isRefreshing());
        assertEquals(Arrays.asList(adapter.offers.normalOffers), Arrays.asList(AppUsageTracker.cachedApps));
        // the CPE offer stays in the pool that the priority queue and the quests pick from
        assertEquals(3, BelveRoManager.offers.size());

        // a row shows the offer and its reward, the sum of its levels (amounts in 1/10000)
        Gson gson = new Gson();
        AppUsageTracker.configs = new TaskInfo[]{gson.fromJson("{\"taskStr\":\"1\"}", TaskInfo.class)};
        AppUsageTracker.appRules = new ArrayList<>(Arrays.asList(gson.fromJson("{\"id\":1,\"type\":1,\"amount\":5000,\"target\":600}", OfferStep.class)));
        OfferAdapter.NormalOfferHolder row = (OfferAdapter.NormalOfferHolder)
                adapter.onCreateViewHolder(new RecyclerView(app), adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("Racing Rush", row.nameView.getText().toString());
        assertEquals(AppUtils.formatAmount(0.5), row.rewardButton.getText().toString());
    }

    @Test
    public void aCardOpensTheDetailWithTheOfferAndItsInstallButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Offer farm = new Gson().fromJson("{\"camp_id\":\"c1002\",\"mobile_app_id\":\"com.example.farm\",\"appname\":\"Farm Days\","
                + "\"desc\":\"Reach level 5\",\"event_offer\":1,\"cpeReward\":2.0}", Offer.class);
        OfferDetailDialogFragment detail = new OfferDetailDialogFragment(farm, OfferDetailDialogFragment.Mode.DEFAULT, "PRIORITY");
        detail.show(activity.getSupportFragmentManager(), "detail");
        ShadowLooper.idleMainLooper();

        assertTrue(OfferDetailDialogFragment.isShowing);
        assertEquals("Farm Days", detail.titleTextView.getText().toString());
        assertEquals("Reach level 5", detail.desTextView.getText().toString());
        assertEquals(app.getString(R.string.install), detail.confirmBtn.getText().toString());
    }
}
