/*
 * Robolectric tests of the extra-reward quests that follow a redeemed item. setUp loads
 * RedeemListTest's value config and resets the session, the tracked apps, the saved quest data and
 * the static offer list. It also installs a CpeTest.Home as HomeFragment.instance, and the tests
 * read its shown list to see what was opened. The tests cover a click on a redeemed row,
 * refreshing saved quests and choosing the next app to install, reloading quests by id on an older
 * SDK, and a reused adapter row that must show again.
 */
package app.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import app.belveRo.BelveRoManager;
import app.belveRo.BelveRoRewardFragment;
import app.belveRo.RedeemTask;
import app.belveRo.TaskRewardAdapter;
import app.config.ConfigManager;
import app.filter.AppFilter;
import app.offers.RedeemItem;
import app.offers.Offer;
import app.reward.AppUsageTracker;
import app.reward2.AppSession;
import coroutines.ConfigRegistry;
import g.f.c.n.cpe.ui.CpeTest;
import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.MainActivity;
import offer.TaskItem;
import online.gamefusion.play.R;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class ExtraRewardTest {
    Application app;
    /**
     * Its shown list collects the screens opened through the home screen; an empty list means
     * nothing opened.
     */
    CpeTest.Home home = new CpeTest.Home();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConfigManager.application = app;
        AppFilter.context = app;
        ConfigRegistry.init(RedeemListTest.VALUE_CONFIG);
        AppSession.reset();
        AppUsageTracker.trackedApps = null;
        BelveRoManager.tasksData = null;
        // The offer list is static, so it is emptied here to keep offers from a previous test out
        // of the next one.
        BelveRoManager.offers.clear();
        HomeFragment.instance = home;
    }

    @After
    public void tearDown() {
        HomeFragment.instance = null;
        // One test sets MainActivity.instance; clearing it keeps that activity from leaking into
        // later tests.
        MainActivity.instance = null;
    }

    /** The item's promotion is looked up under a hidden config key and is absent: its quests never open. */
    @Test
    public void aRedeemedItemOpensNoQuestsForItsPromotionIsHidden() {
        RedeemItem item = RedeemListTest.item("x", 1, 0);
        // Marking the item redeemed before binding makes the row bind in its redeemed state.
        AppSession.markRedeemed(item);
        RedeemAdapter adapter = new RedeemAdapter();
        adapter.items = new RedeemItem[]{item};
        RedeemAdapter.RedeemViewHolder row = (RedeemAdapter.RedeemViewHolder)
                adapter.onCreateViewHolder(new RecyclerView(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);

        row.itemView.performClick();

        assertEquals(AppSession.RedeemState.EXTRA_REWARD, AppSession.getState(item));
        assertTrue(home.shown.isEmpty());
    }

    /** Past that stop, from the quests as saved. */
    @Test
    public void aRefreshKeepsAClaimableQuestAndTheInstallQuestTakesAnAppNotInstalled() {
        // Saves one type 4 quest whose current value already equals its target of 60, plus two
        // install packages with rewards 1 and 2.
        PrefsStore.putObject(BelveRoManager.tasksKey, new Gson().fromJson("{\"taskBeans\":[{\"type\":4,\"target\":60,"
                + "\"current\":60,\"offerBean\":{\"mobile_app_id\":\"com.example.a\"}}],\"installPackageNames\":"
                + "[{\"packageName\":\"com.example.a\",\"reward\":1},{\"packageName\":\"com.example.b\",\"reward\":2}]}", RedeemTask.class));
        // The activity is only built, not created, so just its instance is set.
        MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();

        new BelveRoRewardFragment(RedeemListTest.item("x", 1, 0)).onRefreshClicked();

        TaskItem quest = BelveRoManager.getRedeemTask().getTasks().get(0);
        // The quest that has reached its target survives the refresh, is not marked done, and the
        // toast asks the user to claim before changing quests.
        assertFalse(quest.done);
        assertEquals(app.getString(R.string.change_quests_befor_claim), ShadowToast.getTextOfLatestToast());

        for (String name : new String[]{"a", "b"}) {
            Offer offer = new Offer();
            offer.mobileAppId = "com.example." + name;
            BelveRoManager.offers.add(offer);
        }
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.a";
        // With com.example.a installed, nextInstallApp passes it over and returns b, carrying b's
        // reward of 2 from installPackageNames.
        shadowOf(app.getPackageManager()).installPackage(installed);
        Offer next = BelveRoManager.getRedeemTask().nextInstallApp();
        assertEquals("com.example.b", next.mobileAppId);
        assertEquals(2, next.extraTaskReward, 0);
    }

    /** The quests held are matched by id against the configured ones, on Android before 7.0 too: none is new. */
    @Test
    public void aForcedReloadKeepsTheQuestsHeld() {
        // taskStr "12" names ids 1 and 2, the same ids as the two quests held.
        RedeemTask tasks = new Gson().fromJson("{\"taskStr\":\"12\",\"taskBeans\":[{\"id\":1,\"type\":4},{\"id\":2,\"type\":7}]}", RedeemTask.class);
        assertEquals(2, tasks.loadTasks(true).size());

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to M (Android 6.0) by reflection and restored in finally, so other
        // tests see the real value even if this assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            assertEquals(2, tasks.loadTasks(true).size());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** A quest without its offer is hidden, and its row shows again when it is reused for a quest with one. */
    @Test
    public void aRowOnceHiddenShowsTheNextQuest() {
        Gson gson = new Gson();
        // The first quest has no offerBean, while the second is the same quest with one.
        TaskItem hidden = gson.fromJson("{\"type\":4,\"target\":60,\"des\":\"Play\"}", TaskItem.class);
        TaskItem active = gson.fromJson("{\"type\":4,\"target\":60,\"des\":\"Play\",\"offerBean\":{\"mobile_app_id\":\"com.example.a\"}}", TaskItem.class);
        TaskRewardAdapter adapter = new TaskRewardAdapter();
        adapter.setTasks(new ArrayList<>(Arrays.asList(hidden, active)), RedeemListTest.item("x", 1, 0), null);
        // The single holder is bound to both positions in turn, so the second bind must undo the
        // first bind's GONE.
        TaskRewardAdapter.TaskViewHolder row = adapter.onCreateViewHolder(new RecyclerView(app), 0);

        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
    }
}
