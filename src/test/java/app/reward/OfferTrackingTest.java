/*
 * Tests how AppUsageTracker follows an offer from click to install, through its level rewards and
 * usage stats, and on to its removal. It also tests how InstalledPackageTracker fills CPE steps
 * from the server. setUp points AppConfig at a local HTTP backend serving stubs/server/data.json
 * and clears the tracker's static lists; tearDown stops the backend. Offers are built from JSON
 * shaped like the server's, and each carries a click callback URL on the same backend, so click
 * pings can be counted in backend.clicks. Persistence is checked by nulling trackedApps and
 * reading the offers back through loadState or findTrackedApp.
 */
package app.reward;

import static app.config.ConfigManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.ConfigManager;
import app.core.AppUtils;
import app.config2.CpeEvent;
import app.config2.InstalledPackageTracker;
import app.feature.client.main.offer.OfferDetailDialogFragment;
import app.filter.AppFilter;
import app.model.TaskInfo;
import app.offers.Offer;
import app.offers.OfferStep;
import backend.StandInBackend;
import config.AppConfig;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class OfferTrackingTest {
    /**
     * Milliseconds in a day; usage timestamps are in milliseconds, while installTime is set in
     * seconds.
     */
    static final long DAY = 86400000L;
    final Gson gson = new Gson();
    StandInBackend backend;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigManager.application = app;
        AppFilter.context = app;
        AppUsageTracker.trackedApps = null;
        AppUsageTracker.configs = null;
        // Port 0 lets the backend take any free port, which is read back through port().
        backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        // The serverUrl of the loaded config is overwritten, so requests made later in the test
        // reach this backend.
        AppConfig.load(app).serverUrl = "http://127.0.0.1:" + backend.port();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The JSON sets camp_id, mobile_app_id, event_offer (the CPE tests pass 1) and a clickCallback
     * list holding one ping URL that carries the camp id.
     */
    Offer offer(String campId, String pkg, int eventOffer) {
        String ping = "http://127.0.0.1:" + backend.port() + "/click?camp_id=" + campId;
        return gson.fromJson("{\"camp_id\":\"" + campId + "\",\"mobile_app_id\":\"" + pkg + "\",\"event_offer\":" + eventOffer
                + ",\"stat_info\":{\"clickCallback\":[\"" + ping + "\"]}}", Offer.class);
    }

    @Test
    public void aClickedOfferWaitsForItsInstallAndThenCounts() throws Exception {
        Offer puzzle = offer("c1001", "com.example.puzzle", 0);
        // startInstall sets status 1 and puts the offer in both pendingApps and the tracked list;
        // the click ping is sent in the background, hence the await.
        new OfferDetailDialogFragment(puzzle, OfferDetailDialogFragment.Mode.DEFAULT, "LIST").startInstall();
        assertEquals(1, puzzle.status);
        assertSame(puzzle, AppUsageTracker.pendingApps.get(0));
        assertSame(puzzle, AppUsageTracker.findTrackedApp("com.example.puzzle"));
        // Polls until the backend has recorded exactly one click for c1001.
        await(() -> backend.clicks.getOrDefault("c1001", 0) == 1);

        // back with the app installed (MainActivity.onResume)
        puzzle.status = 2;
        // Adding the same offer again, now with status 2, empties pendingApps and raises
        // installedCount to 1.
        AppUsageTracker.addTrackedApp(puzzle);
        assertTrue(AppUsageTracker.pendingApps.isEmpty());
        assertEquals(1, AppUsageTracker.installedCount);

        // its reward is the sum of its levels under the level rules (amounts in 1/10000)
        AppUsageTracker.configs = new TaskInfo[]{gson.fromJson("{\"taskStr\":\"12\"}", TaskInfo.class)};
        AppUsageTracker.appRules = new ArrayList<>(Arrays.asList(gson.fromJson("[{\"id\":1,\"type\":1,\"amount\":5000,\"target\":600},"
                + "{\"id\":2,\"type\":3,\"amount\":20000,\"target\":2}]", OfferStep[].class)));
        // The two rule amounts add up as 5000 + 20000 = 25000.
        assertEquals(25000, puzzle.getTotalReward(), 0.001);
        assertEquals(1, puzzle.getCurrentLevel());

        // Nulling the in-memory list and calling loadState restores the offer and installedCount
        // from storage, showing the install was saved.
        AppUsageTracker.trackedApps = null;
        AppUsageTracker.loadState();
        assertEquals(1, AppUsageTracker.installedCount);
        assertEquals(2, AppUsageTracker.findTrackedApp("com.example.puzzle").status);
    }

    @Test
    public void anOfferPlayedThroughAllItsLevelsHasEarnedEachLevelsReward() {
        Offer puzzle = offer("c1001", "com.example.puzzle", 0);
        AppUsageTracker.configs = new TaskInfo[]{gson.fromJson("{\"taskStr\":\"12\"}", TaskInfo.class)};
        AppUsageTracker.appRules = new ArrayList<>(Arrays.asList(gson.fromJson("[{\"id\":1,\"type\":1,\"amount\":5000,\"target\":600},"
                + "{\"id\":2,\"type\":3,\"amount\":20000,\"target\":2}]", OfferStep[].class)));
        // The stored level counts finished levels: at 1 only the first rule's 5000 is earned, and
        // at 2 both are, giving 5000 + 20000 = 25000, formatted with formatCurrency.
        PrefsStore.putInt(puzzle.getLevelKey(), 1);
        assertEquals(AppUtils.formatCurrency(5000), puzzle.getEarnedAmount());
        PrefsStore.putInt(puzzle.getLevelKey(), 2);
        assertEquals(AppUtils.formatCurrency(25000), puzzle.getEarnedAmount());
    }

    @Test
    public void playTimeAndDaysComeFromUsageStatsAndARemovedAppIsArchived() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.puzzle";
        // The package is installed in the shadow package manager so the refresh sees the app as
        // present.
        shadowOf(app.getPackageManager()).installPackage(info);
        Offer puzzle = offer("c1001", "com.example.puzzle", 0);
        puzzle.status = 2;
        AppUsageTracker.addTrackedApp(puzzle);
        long now = System.currentTimeMillis();
        // installTime is in seconds and three days back, so both usage records below fall after
        // the install.
        puzzle.installTime = (now - 3 * DAY) / 1000;
        UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
        // Adds two daily records: two days ago with 300000 ms in the foreground, and one day ago
        // with 150000 ms.
        for (int day = 2; day >= 1; day--) {
            shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder().setPackageName("com.example.puzzle")
                    .setFirstTimeStamp(now - day * DAY).setLastTimeStamp(now - day * DAY + 1000).setTotalTimeInForeground(day * 150000L).build());
        }

        AppUsageTracker.refreshTrackedApps(true);
        // foregroundTime is in seconds: 300000 + 150000 = 450000 ms, or 450 s; dayUsed counts the
        // two days that have usage.
        assertEquals(450, puzzle.foregroundTime);
        assertEquals(2, puzzle.dayUsed);

        shadowOf(app.getPackageManager()).removePackage("com.example.puzzle");
        // With the package gone, the refresh returns an empty list and moves the offer to
        // archivedApps, which AppUsageHelper counts as its one item.
        assertTrue(AppUsageTracker.refreshTrackedApps(false).isEmpty());
        assertSame(puzzle, AppUsageTracker.archivedApps.get(0));
        assertEquals(1, AppUsageHelper.getItemCount());
    }

    /**
     * Public and static so EventBus can deliver to it and CpeTest can reuse it; events are kept in
     * arrival order.
     */
    public static class Events {
        public final List<CpeEvent> got = new ArrayList<>();

        @Subscribe
        public void on(CpeEvent event) {
            got.add(event);
        }
    }

    @Test
    public void aTrackedCpeOfferGetsItsStepsFromTheServersRecords() throws Exception {
        Offer farm = offer("c1002", "com.example.farm", 1);
        farm.status = 2;
        AppUsageTracker.addTrackedApp(farm);
        Offer racing = offer("c1003", "com.example.racing", 1); // the server holds no steps for it
        racing.status = 2;
        AppUsageTracker.addTrackedApp(racing);
        Events events = new Events();
        EventBus.getDefault().register(events);
        AtomicBoolean synced = new AtomicBoolean();

        // The sync reports through its callback; await waits until it reports success.
        InstalledPackageTracker.syncInstalledPackages((success, result) -> synced.set(success));
        await(synced::get);
        EventBus.getDefault().unregister(events);

        // farm gets two steps from the server's record, the first with current 1 and the second
        // with 0, and INSTALLED_SYNCED is the first event posted.
        List<OfferStep> steps = farm.getCpeRewardBeans();
        assertEquals(2, steps.size());
        assertEquals("Finish the tutorial", steps.get(0).title);
        assertEquals(1, steps.get(0).current);
        assertEquals(0, steps.get(1).current);
        assertEquals(CpeEvent.CpeEventType.INSTALLED_SYNCED, events.got.get(0).type);
        assertTrue(racing.getCpeRewardBeans().isEmpty());
        // racing gets an empty step list, and its camp id is not stored as true in PrefsStore.
        assertFalse(PrefsStore.getBoolean("c1003", false)); // not marked as completed
        // After the list is nulled, findTrackedApp reloads from storage and the two synced steps
        // are still there, so the sync saved them.
        AppUsageTracker.trackedApps = null;
        assertEquals(2, AppUsageTracker.findTrackedApp("com.example.farm").getCpeRewardBeans().size());
    }
}
