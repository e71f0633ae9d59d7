/*
 * Tests the CPE offers tab, the CPE progress tab and the offer detail dialog they open, hosting
 * each fragment on a plain FragmentActivity. setUp serves stubs/server/data.json from a local
 * backend and points AppConfig at it; tearDown stops the backend and clears the static
 * MainActivity and HomeFragment instances so neither host leaks into the next test. cpe builds a
 * CPE offer with a reward of 2.0 and, when given values, one step per value with target 1 and that
 * value as its progress. open adds a CpeOfferFragment and pumps the main looper until a condition
 * on the fragment holds or 15 seconds pass.
 */
package g.f.c.n.cpe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import app.config.ConfigManager;
import app.config2.CpeEvent;
import app.config2.InstalledPackageTracker;
import app.core.AppUtils;
import app.feature.client.main.offer.OfferDetailDialogFragment;
import app.filter.AppFilter;
import app.offers.Offer;
import app.offers.OfferStep;
import app.offers2.CpeOfferAdapter;
import app.offers2.RunningOfferAdapter;
import app.reward.AppUsageTracker;
import app.reward.OfferTrackingTest;
import app.reward2.SettingsPrefs;
import backend.StandInBackend;
import base.BaseFragment;
import config.AppConfig;
import g.f.c.n.ui.p.CommonTipsFragment;
import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.MainActivity;
import online.gamefusion.play.R;
import prefs.PrefsStore;

/**
 * The tabs are hosted alone: the CPE screen stops at its hidden status-bar colour, MainActivity in
 * onCreate at a service with a hidden name; the CPE offers' reward config is a hidden key, so the list is given.
 */
@RunWith(RobolectricTestRunner.class)
public class CpeTest {
    /** The home screen as a bare host keeping the dialogs it is asked to show (the real one stops at its colour). */
    public static class Home extends HomeFragment {
        /**
         * Dialogs passed to showDialog are recorded here, in call order, instead of being shown.
         */
        public final List<BaseFragment> shown = new ArrayList<>();

        @Override
        public void showDialog(BaseFragment fragment, int requestCode) {
            shown.add(fragment);
        }
    }

    Application app;
    FragmentActivity activity;
    StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigManager.application = app;
        AppFilter.context = app;
        AppUsageTracker.trackedApps = null;
        backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        AppConfig.load(app).serverUrl = "http://127.0.0.1:" + backend.port();
        // MainActivity is built without setup, so its onCreate never runs; it only provides the
        // fragment manager in which the detail dialog is found.
        MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        MainActivity.instance = null;
        HomeFragment.instance = null;
    }

    /**
     * Each value in current is one step's progress against target 1, so 1 is done and 0 is not;
     * with no values no steps are set, which the second test relies on.
     */
    static Offer cpe(String campId, int status, int... current) {
        Offer offer = new Gson().fromJson("{\"camp_id\":\"" + campId + "\",\"mobile_app_id\":\"com.example." + campId
                + "\",\"appname\":\"" + campId + "\",\"event_offer\":1,\"cpeReward\":2.0}", Offer.class);
        offer.status = status;
        if (current.length > 0) {
            List<OfferStep> steps = new ArrayList<>();
            for (int done : current) {
                OfferStep step = new OfferStep();
                step.target = 1;
                step.current = done;
                steps.add(step);
            }
            offer.setCpeRewardBeans(steps);
        }
        return offer;
    }

    @Test
    public void theOffersTabListsTheCpeOffersNotTakenUpWithTheirStepsFromTheServer() throws Exception {
        Home home = new Home();
        HomeFragment.instance = home;
        OfferTrackingTest.Events events = new OfferTrackingTest.Events();
        EventBus.getDefault().register(events);
        // farm has no steps and is neither tracked nor installed; taken is tracked with both steps
        // done; installed has its package present on the device.
        Offer farm = cpe("c1002", 0);
        Offer taken = cpe("c2000", 2, 1, 1);
        Offer installed = cpe("c2001", 0);
        AppUsageTracker.addTrackedApp(taken);
        PackageInfo info = new PackageInfo();
        info.packageName = installed.mobileAppId;
        shadowOf(app.getPackageManager()).installPackage(info);
        // From this cached list, taken is left out as taken up and installed as already on the
        // device, leaving only farm in the tab.
        InstalledPackageTracker.cachedApps = new Offer[]{taken, farm, installed};

        // opened from the priority card of the offer taken up, whose steps are all done
        CpeOfferFragment fragment = open(taken, f -> f.dataPending);

        assertEquals(Arrays.asList(farm), Arrays.asList(fragment.adapter.tasks));
        assertEquals(View.INVISIBLE, fragment.emptyLayout.getVisibility());
        // The offer whose package is installed is reported, and it lands first in reportedApps.
        assertSame(installed, AppUsageTracker.reportedApps.get(0));
        CpeOfferAdapter.OfferViewHolder row = (CpeOfferAdapter.OfferViewHolder)
                fragment.adapter.onCreateViewHolder(fragment.recyclerView, 0);
        fragment.adapter.onBindViewHolder(row, 0);
        // The description is the first step title the server holds for farm, and the reward is
        // cpeReward 2.0 passed through formatAmount.
        assertEquals("Finish the tutorial", row.descView.getText().toString());
        assertEquals(AppUtils.formatAmount(2.0), row.rewardView.getText().toString());
        assertEquals(2, farm.getCpeRewardBeans().size());

        EventBus.getDefault().unregister(events);
        // SHOW_PROGRESS is the first event posted.
        assertEquals(CpeEvent.CpeEventType.SHOW_PROGRESS, events.got.get(0).type);
        // Idling the main looper lets the pending dialog transaction run so the dialog can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        OfferDetailDialogFragment detail = (OfferDetailDialogFragment) MainActivity.instance.getSupportFragmentManager().findFragmentById(0);
        assertSame(taken, detail.offer);
        // Because all of taken's steps are done, the dialog opens in CPE_COMPLETE mode.
        assertEquals(OfferDetailDialogFragment.Mode.CPE_COMPLETE, detail.mode);
    }

    @Test
    public void anOfferTakenUpWhoseStepsAreNotKnownYetOpensInProgress() throws Exception {
        HomeFragment.instance = new Home();
        Offer taken = cpe("c2002", 2);
        AppUsageTracker.addTrackedApp(taken);
        // With an empty cache the wait is on dataShown rather than dataPending.
        InstalledPackageTracker.cachedApps = new Offer[0];

        CpeOfferFragment fragment = open(taken, f -> f.dataShown);

        shadowOf(Looper.getMainLooper()).idle();
        OfferDetailDialogFragment detail = (OfferDetailDialogFragment) MainActivity.instance.getSupportFragmentManager().findFragmentById(0);
        assertSame(taken, detail.offer);
        // An offer taken up whose steps are not known opens the dialog in DETAIL mode.
        assertEquals(OfferDetailDialogFragment.Mode.DETAIL, detail.mode);
    }

    @Test
    public void theProgressTabCashesOutACompletedOfferOnceAndListsItLast() {
        Home home = new Home();
        HomeFragment.instance = home;
        Offer done = cpe("c1002", 2, 1, 1);
        Offer running = cpe("c2000", 2, 1, 0);
        AppUsageTracker.addTrackedApp(running);
        // The tracked list puts the newest first, so done is at position 0 and is the row bound
        // first.
        AppUsageTracker.addTrackedApp(done); // the newest comes first
        PrefsStore.putString(SettingsPrefs.lastNameKey, "me@example.com");
        OfferTrackingTest.Events events = new OfferTrackingTest.Events();
        EventBus.getDefault().register(events);

        CpeProgressFragment fragment = new CpeProgressFragment();
        // commitNow attaches the fragment at once, so its adapter and recycler view exist on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RunningOfferAdapter adapter = fragment.adapter;
        RunningOfferAdapter.RunningOfferViewHolder row = (RunningOfferAdapter.RunningOfferViewHolder)
                adapter.onCreateViewHolder(fragment.recyclerView, 0);
        adapter.onBindViewHolder(row, 0);
        // With both steps done, the row is in REDEEM state and its button reads cash_out.
        assertEquals(RunningOfferAdapter.RunningOfferViewHolder.REDEEM, row.state);
        assertEquals(app.getString(R.string.cash_out), row.actionButton.getText().toString());

        // the payout succeeds at once: the debug check finds the hidden "" in any region name
        row.itemView.performClick();
        EventBus.getDefault().unregister(events);

        // After the click the offer is flagged, REDEEMED is the first event posted and a
        // CommonTipsFragment is handed to Home.
        assertTrue(InstalledPackageTracker.isPackageFlagged(done));
        assertEquals(CpeEvent.CpeEventType.REDEEMED, events.got.get(0).type);
        assertTrue(home.shown.get(0) instanceof CommonTipsFragment);
        fragment.refreshList();
        // After the refresh the paid-out offer is listed after the running one, the reverse of the
        // tracked order.
        assertEquals(Arrays.asList(running, done), adapter.tasks);
        adapter.onBindViewHolder(row, 1);
        // Rebinding the same holder at position 1 shows the REDEEM_COMPLETED state and text.
        assertEquals(RunningOfferAdapter.RunningOfferViewHolder.REDEEM_COMPLETED, row.state);
        assertEquals(app.getString(R.string.cpe_redeem_completed), row.descView.getText().toString());
    }

    /** Opens the offer page for the offer and waits, looper running, until the page says so. */
    private CpeOfferFragment open(Offer offer, Predicate<CpeOfferFragment> until) throws InterruptedException {
        CpeOfferFragment fragment = new CpeOfferFragment(offer);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Each pass runs 100 ms of looper time and then sleeps 20 ms of real time so background
        // network work can finish; after 15 s the fragment is returned anyway, and the caller's
        // assertions then fail.
        long end = System.currentTimeMillis() + 15000;
        while (!until.test(fragment) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return fragment;
    }
}
