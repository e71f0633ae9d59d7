package g.f.c.n.ui.p;

import static g.f.c.n.ui.p.AgreementTest.assertStopsAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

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
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.belveRo.BelveRoManager;
import app.config.ConfigManager;
import app.feature.client.main.offer.OfferDetailDialogFragment;
import app.filter.AppFilter;
import app.model.LimitConfig;
import app.model.TaskInfo;
import app.offers.RedeemItem;
import app.offers.Offer;
import app.offers.OfferStep;
import app.redeem.HomeDrawerFragment;
import app.reward.AppUsageTracker;
import app.reward2.AppSession;
import app.reward2.TaskScheduler;
import app.view.TimeUtil;
import backend.StandInBackend;
import com.navigation.androidx.StackFragment;
import config.AppConfig;
import coroutines.ConfigRegistry;
import g.f.c.n.cs.CSFragment;
import g.f.c.n.cs.CSPreFragment;

/**
 * MainActivity stops in onCreate at its window colour (a hidden string), before it keeps its
 * instance or hosts its pages; its intents and its resume are driven on that activity, the
 * instance set and the bare home page of ScreensTest hosted where onCreate would have.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Offers are built from JSON, in the same field names a server response would use.
     */
    final Gson gson = new Gson();
    Application app;
    StandInBackend backend;
    /**
     * The controller is kept so that start and resume can be driven after the stopped create.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ConfigManager and AppFilter read the application from static fields, so these must be
        // set before any activity code runs.
        ConfigManager.application = app;
        AppFilter.context = app;
        ConfigManager.userInfo = null;
        ConfigRegistry.init(ScreensTest.VALUE_CONFIG);
        AppUsageTracker.trackedApps = null;
        AppUsageTracker.configs = null;
        BelveRoManager.offers.clear();
        // Port 0 lets the system choose a free port, and backend.port() reads it back for the
        // server URL.
        backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        AppConfig.load(app).serverUrl = "http://127.0.0.1:" + backend.port();
    }

    @After
    public void tearDown() {
        backend.stop();
        // These statics outlive the test, so clearing them keeps one test's activity, pages or
        // config from reaching the next.
        MainActivity.instance = null;
        HomeFragment.instance = null;
        TaskScheduler.cachedConfig = null;
        OfferDetailDialogFragment.isShowing = false;
    }

    /**
     * For example, offer("c1001", "com.example.puzzle") parses
     * {"camp_id":"c1001","mobile_app_id":"com.example.puzzle","event_offer":0}.
     */
    Offer offer(String campId, String pkg) {
        return gson.fromJson("{\"camp_id\":\"" + campId + "\",\"mobile_app_id\":\"" + pkg + "\",\"event_offer\":0}", Offer.class);
    }

    void startMain(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        // The create step is expected to stop inside MainActivity.customizeWindow; the controller
        // still holds the activity it constructed.
        assertStopsAt("MainActivity", "customizeWindow", controller::create);
        main = controller.get();
        // Code that reaches the activity through the static instance now finds this partly created
        // one.
        MainActivity.instance = main;
    }

    @Test
    public void aLinkOpensTheOffersDetailOverTheActivityWhileAnAppExtraAtAColdStartStopsAtTheWindowColour() {
        Offer puzzle = offer("c1001", "com.example.puzzle");
        // The puzzle offer is tracked with status 2, while the racing offer below is only in the
        // listed offers.
        puzzle.status = 2;
        AppUsageTracker.addTrackedApp(puzzle);
        Offer racing = offer("c1003", "com.example.racing");
        BelveRoManager.offers.add(racing); // listed, not taken up

        // A cold start with a package extra under the key "".
        startMain(new Intent(app, MainActivity.class).putExtra("", "com.example.puzzle"));

        // the campaign parameter's name is hidden: the app reads it under ""
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.example/offer?=c1001")));
        // Idling commits the dialog transaction that onNewIntent queued, so the dialog can be
        // looked up.
        ShadowLooper.idleMainLooper();
        OfferDetailDialogFragment detail = (OfferDetailDialogFragment) main.getSupportFragmentManager().findFragmentById(0);
        // assertSame shows that the tracked Offer object itself is opened in detail mode, not a
        // copy of it.
        assertSame(puzzle, detail.offer);
        assertEquals(OfferDetailDialogFragment.Mode.DETAIL, detail.mode);

        // c1003 is not tracked, so it can only be found in BelveRoManager's listed offers, and the
        // dialog records the link as its source.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.example/offer?=c1003")));
        ShadowLooper.idleMainLooper();
        detail = (OfferDetailDialogFragment) main.getSupportFragmentManager().findFragmentById(0);
        assertSame(racing, detail.offer);
        assertEquals("DEEP_LINK", detail.source);
    }

    /**
     * Back from installing a clicked offer, which has played through its first level; the level
     * rules and the move-up list's config are under hidden config keys: the rules are given here,
     * and the move-up config once resume stopped at it.
     */
    @Test
    public void resumeCountsTheInstallAndTheLevelStopsAtTheMoveUpConfigThenAsksAboutTheLastRedeemAndYesOpensTheChat() throws Exception {
        // A single task config with taskStr "1", and one level rule: id 1, type 1, amount 5000,
        // target 60.
        AppUsageTracker.configs = new TaskInfo[]{gson.fromJson("{\"taskStr\":\"1\"}", TaskInfo.class)};
        AppUsageTracker.appRules = new ArrayList<>(Arrays.asList(gson.fromJson("[{\"id\":1,\"type\":1,\"amount\":5000,\"target\":60}]", OfferStep[].class)));
        Offer puzzle = offer("c1001", "com.example.puzzle");
        Offer racing = offer("c1003", "com.example.racing");
        // Both offers are clicked, racing first, but only the puzzle package is installed below,
        // so racing stays pending.
        new OfferDetailDialogFragment(racing, OfferDetailDialogFragment.Mode.DEFAULT, "LIST").startInstall();
        new OfferDetailDialogFragment(puzzle, OfferDetailDialogFragment.Mode.DEFAULT, "LIST").startInstall();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.puzzle";
        shadowOf(app.getPackageManager()).installPackage(info);
        long now = TimeUtil.getCurrentTime(); // the app's clock, which a registration sets
        // Gives the puzzle 90000 ms in the foreground over a window around the app's current time;
        // this usage is what marks its first level as completed.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.puzzle").setFirstTimeStamp(now - 1000).setLastTimeStamp(now + 60000).setTotalTimeInForeground(90000).build());
        RedeemItem item = new RedeemItem();
        item.id = "i0";
        item.amount = 5;
        // Redeeming i0 with amount 5 makes it the last redeem that the prompt shows later.
        AppSession.markRedeemed(item);
        ConfigManager.getUserInfo().openCount = 2; // a later start: the launcher counts them

        // The pages are joined by hand below, since create stopped before it could host them.
        startMain(new Intent(app, MainActivity.class));
        StackFragment stack = new StackFragment(); // the pages as onCreate joins them; they exist once started
        stack.setRootFragment(new ScreensTest.Home());
        main.rootContainer = new HomeDrawerFragment();
        main.rootContainer.setMenuFragment(new MenuFragment());
        main.rootContainer.setContentFragment(stack);
        main.attachRootFragment(main.rootContainer);
        controller.start();

        // The first resume counts the install and then stops in TaskScheduler.loadVisibleItems,
        // because no move-up config is cached yet.
        assertStopsAt("TaskScheduler", "loadVisibleItems", controller::resume);
        assertEquals(2, puzzle.status);
        assertEquals(1, AppUsageTracker.installedCount);
        // Only racing remains pending, because it was clicked but never installed.
        assertEquals(Arrays.asList(racing), AppUsageTracker.pendingApps);
        assertTrue(puzzle.levelCompleted);

        // With a move-up config cached, the second resume gets past the scheduler and reaches the
        // redeem prompt.
        TaskScheduler.cachedConfig = new LimitConfig();
        main.onResume();
        // Advances the looper by 600 ms so that delayed posts up to that point run, including the
        // one that shows the prompt.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        CSPreFragment prompt = (CSPreFragment) main.getSupportFragmentManager().findFragmentById(0);
        assertEquals("i0", prompt.redeemInfo.id);
        prompt.yesBtn.performClick();
        // Answering yes pushes the support chat onto the home stack built above.
        assertTrue(stack.getTopFragment() instanceof CSFragment);
    }
}
