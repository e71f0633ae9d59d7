/*
 * Hosts a HomeDrawerFragment inside a plain FragmentActivity, with the MenuFragment on one side
 * and a stack whose root is the Home page. The tests drive the app's menu, dialogs and pages
 * through this layout. show puts a dialog on the home page and idles the looper, dialogOnTop finds
 * the dialog on top, cashOuts fills the static cash-out list, and settle opens a reward popup with
 * a counting close callback. Several tests end at a page that stops in assertStopsAt. tearDown
 * resets the static instances, user info, novice stage, reward items and scheduler config that the
 * tests change, so each test starts from the same state.
 */
package g.f.c.n.ui.p;

import static g.f.c.n.ui.p.AgreementTest.assertStopsAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.config.ConfigManager;
import app.core.AppUtils;
import app.model.LimitConfig;
import app.model.RewardInfo;
import app.offers.RedeemItem;
import app.redeem.HomeDrawerFragment;
import app.redeem.NoviceGuide;
import app.redeem.YoutubeAdapter;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import app.reward2.AppSession;
import app.reward2.TaskScheduler;
import backend.StandInBackend;
import base.BaseFragment;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.navigation.androidx.StackFragment;
import config.AppConfig;
import coroutines.ConfigRegistry;
import formatting.TimeFormatter;
import g.f.c.n.cs.CSFragment;
import g.f.c.n.cs.CSPreFragment;
import model.YoutubeItem;
import online.gamefusion.play.R;
import prefs.PrefsStore;

/** MainActivity and the home page's layout stop at hidden colours: the home page here has a bare three-page pager. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * One value type: type 8 named "cash" with isExchange 0; MainActivityTest initialises the
     * registry with the same config.
     */
    static final String VALUE_CONFIG = "{\"valueConfig\":{\"typeConfigs\":[{\"type\":8,\"name\":\"cash\",\"isExchange\":0}]}}";

    /**
     * Replaces the home layout with a FrameLayout holding a three-page ViewPager2, so tests can
     * read which tab is current. The view and lifecycle hooks are emptied so that the home page's
     * own loading never runs.
     */
    public static class Home extends HomeFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // The static instance is set here because the overridden lifecycle no longer does it.
            instance = this;
            viewPager = new ViewPager2(inflater.getContext(), null);
            viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                    return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    // Three pages give indexes 0, 1 and 2, the tabs the tests expect popups and
                    // buttons to move to.
                    return 3;
                }
            });
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.addView(viewPager);
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle state) {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }
    }

    FragmentActivity activity;
    /**
     * JUnit creates a new test object for each test, so these fragments are fresh every time.
     */
    Home home = new Home();
    HomeDrawerFragment drawer = new HomeDrawerFragment();
    MenuFragment menu = new MenuFragment();

    @Before
    public void setUp() throws Exception {
        // A click whose test ended before the main looper ran leaves ButterKnife's debounce shut.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so null is passed as the target object.
        debounce.setBoolean(null, true);
        ConfigRegistry.init(VALUE_CONFIG);
        ConfigManager.userInfo = null;
        // A plain FragmentActivity is used because MainActivity's create stops before it can host
        // pages.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StackFragment stack = new StackFragment();
        stack.setRootFragment(home);
        drawer.setMenuFragment(menu);
        drawer.setContentFragment(stack);
        drawer.setMenuWidth(250);
        // Links home to the drawer so that the settings actions can open the menu.
        home.setDrawerFragment(drawer);
        // commitNow attaches the drawer, menu and stack at once, and idling then runs the work
        // they posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        HomeFragment.instance = null;
        MainActivity.instance = null;
        ConfigManager.userInfo = null;
        NoviceGuide.stage = -1;
        RewardItemManager.items = null;
        RewardItemManager.serverItems = null;
        RewardItemManager.savedItem = null;
        TaskScheduler.cachedConfig = null;
    }

    static void click(View view) {
        view.performClick();
        // Idling after the click runs the posted work, including ButterKnife re-enabling its
        // debounce.
        ShadowLooper.idleMainLooper();
    }

    <T extends BaseFragment> T show(T dialog) {
        home.showDialog(dialog, 1);
        // Idling commits the show transaction, so the dialog's views exist when the test reads
        // them.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    BaseFragment dialogOnTop() {
        // Dialogs are looked up under id 0, since they are added with no container view.
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(0);
    }

    /** The cash-out list, which the config holds under a hidden key: given here. */
    static RedeemItem[] cashOuts(double... amounts) {
        // Replaces the static list; for example, cashOuts(5, 10) gives items i0 with amount 5 and
        // i1 with amount 10.
        RewardItemManager.items = new RedeemItem[amounts.length];
        for (int i = 0; i < amounts.length; i++) {
            RewardItemManager.items[i] = new RedeemItem();
            RewardItemManager.items[i].id = "i" + i;
            RewardItemManager.items[i].amount = amounts[i];
        }
        return RewardItemManager.items;
    }

    @Test
    public void theSettingsButtonOpensTheMenuWhichStopsAtItsStatusBarColour() {
        View rows = menu.getView();
        // With this config the record and join rows are hidden and only the contact row shows.
        assertEquals(View.GONE, rows.findViewById(R.id.setting_record_btn).getVisibility());
        assertEquals(View.GONE, rows.findViewById(R.id.setting_join_btn).getVisibility());
        assertEquals(View.VISIBLE, rows.findViewById(R.id.setting_contact_btn).getVisibility());

        home.onSettingClicked();
        assertTrue(drawer.isMenuOpen());
        // the opened menu comes to the front and is asked for its window style
        assertStopsAt("MenuFragment", "configureWindow", ShadowLooper::idleMainLooper);
    }

    @Test
    public void theToolbarsSettingsButtonOpensTheMenuAndUnbinds() {
        // Builds a toolbar by hand containing one view with the main_setting id, so that
        // ButterKnife can bind ToolBarViewHolder's click to it.
        FrameLayout bar = new FrameLayout(activity);
        View setting = new View(activity);
        setting.setId(R.id.main_setting);
        bar.addView(setting);
        Unbinder binding = ButterKnife.bind(new ToolBarViewHolder(), bar);

        setting.performClick();
        assertTrue(drawer.isMenuOpen());
        assertStopsAt("MenuFragment", "configureWindow", ShadowLooper::idleMainLooper);
        binding.unbind();
        // Unbinding takes the click listener off the view again.
        assertFalse(setting.hasOnClickListeners());
    }

    @Test
    public void thePermissionDialogsPolicyLinkOpensThePolicyPageWhichStopsAtItsBarColours() {
        PermissionDialogFragment dialog = show(new PermissionDialogFragment());
        assertEquals(activity.getString(R.string.permit_title_normal), dialog.titleText.getText().toString());
        assertEquals(activity.getString(R.string.open), dialog.btn.getText().toString());
        // The default constructor gives the normal title, an Open button and a hidden help button.
        assertEquals(View.INVISIBLE, dialog.helpBtn.getVisibility());

        dialog.getView().findViewById(R.id.setting_privacy_btn).performClick();
        assertStopsAt("WebFragment", "configureWindow", ShadowLooper::idleMainLooper);
        WebFragment page = (WebFragment) home.getNavigationContainer().getTopFragment();
        // The policy page is pushed onto the home stack and marked to check permission.
        assertTrue(page.checkPermission);
        assertEquals(activity.getString(R.string.menu_privacy_policy), ToolbarHolder.toolbar.getTitle().toString());
        assertEquals("", shadowOf(page.webView).getLastLoadedUrl()); // the address is hidden
    }

    /** Its one-time flag and the saved cash-out item are both kept under the hidden key "". */
    @Test
    public void closingThePermissionDialogAnswersAndItsRewardPopupStopsOnTheSharedHiddenKey() {
        // Enabling the user is what makes this dialog show the reward title instead of the normal
        // one.
        ConfigManager.getUserInfo().enabled = true;
        AtomicReference<Boolean> answer = new AtomicReference<>();
        PermissionDialogFragment dialog = show(new PermissionDialogFragment((success, data) -> answer.set(success)));
        // the reward's amount is under a hidden config key: absent, so 0
        assertEquals(activity.getString(R.string.permit_title, "0"), dialog.titleText.getText().toString().trim());

        dialog.getView().findViewById(R.id.permission_close_btn).performClick();
        // Closing reports success, sets the one-time flag, and then opens the reward popup that
        // stops in RewardItemManager.ensureLoaded.
        assertTrue(answer.get());
        assertTrue(PrefsStore.getBoolean("", false));
        assertStopsAt("RewardItemManager", "ensureLoaded", ShadowLooper::idleMainLooper);
    }

    @Test
    public void theRewardPopupAddsTheRewardAndLeadsToTheRewardsTabOnceACashOutIsWithinReach() {
        cashOuts(1); // 1 in money is 10000 in balance units
        AtomicInteger closed = new AtomicInteger();
        // After the 6000 reward is shown, the balance is 6000, below the 10000 that the single
        // cash-out needs. The button therefore reads continue, and closing leaves the pager on
        // page 0.
        SettleFragment popup = settle(6000, closed);
        assertEquals(6000, RedeemHelper.getRateValue(), 0.001);
        assertEquals(activity.getString(R.string.continue1), popup.confirmBtn.getText().toString());
        click(popup.confirmBtn);
        assertFalse(popup.isAdded());
        assertEquals(1, closed.get());
        assertEquals(0, home.viewPager.getCurrentItem());

        // A second 6000 reward on top of the first crosses 10000, so the button reads cash out,
        // and confirming moves the pager to page 2.
        popup = settle(6000, closed);
        assertEquals(activity.getString(R.string.cash_out), popup.confirmBtn.getText().toString());
        click(popup.confirmBtn);
        assertEquals(2, closed.get());
        assertEquals(2, home.viewPager.getCurrentItem());
    }

    /** As the system makes them again after a rotation or a restart: their item or reward is gone. */
    @Test
    public void dialogsRecreatedWithoutTheirDataCloseThemselves() {
        // The queue dialog needs this config in order to reach its data check.
        TaskScheduler.cachedConfig = new LimitConfig(); // the queue's config, under a hidden key
        JumpListFragment queue = show(new JumpListFragment());
        // With no item or reward given, each dialog removes itself as soon as it is shown.
        assertFalse(queue.isAdded());
        SettleFragment popup = show(new SettleFragment());
        assertFalse(popup.isAdded());
    }

    @Test
    public void theQueueDialogShowsAndItsMoveUpButtonClosesIt() {
        QueueDialogFragment queue = show(new QueueDialogFragment());
        assertTrue(queue.isAdded());
        assertEquals(activity.getString(R.string.move_up), queue.confirmBtn.getText().toString());
        // The move-up button closes the dialog.
        click(queue.confirmBtn);
        assertFalse(queue.isAdded());
    }

    SettleFragment settle(double reward, AtomicInteger closed) {
        RewardInfo info = new RewardInfo();
        // Builds the popup's data with source "task" and the given reward. Each close increments
        // the counter, so tests can count closes across popups.
        info.source = "task";
        info.reward = reward;
        info.closeCallback = (success, data) -> closed.incrementAndGet();
        // The static show opens the popup itself, so the test fetches it from the top once the
        // looper has idled.
        SettleFragment.show(info);
        ShadowLooper.idleMainLooper();
        return (SettleFragment) dialogOnTop();
    }

    /** As the Discover tab opens it at stage 0; the saved stage it also checks is under a hidden key, so 0. */
    @Test
    public void theWelcomeDialogOffersTheLowestCashOutAndItsButtonOpensTheTasksTab() {
        cashOuts(5, 10);
        // Stage 0 is the stage the Discover tab uses when it opens this dialog.
        WelcomeFragment welcome = new WelcomeFragment(0);
        home.showFragment(welcome, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.welcome), welcome.titleText.getText().toString());
        assertEquals(activity.getString(R.string.novice_intro), welcome.desTitle.getText().toString());
        // The lowest cash-out, 5 of the two items 5 and 10, is the one offered.
        assertEquals("5", welcome.rewardText.getText().toString()); // no currency sign in this value config

        click(welcome.btn);
        assertFalse(welcome.isAdded());
        // The button moves the novice guide to stage 1 and the pager to page 1.
        assertEquals(1, NoviceGuide.getNoviceStage());
        assertEquals(1, home.viewPager.getCurrentItem());
    }

    /** Every address fails the hidden email pattern, so submitting only warns; Later answers and closes. */
    @Test
    public void thePayoutAccountFormRejectsAnAddressAtItsHiddenPatternAndLaterClosesIt() {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        AccountFragment form = show(new AccountFragment((success, data) -> answer.set(success)));
        assertEquals(activity.getString(R.string.account_title), form.titleText.getText().toString());

        form.editText.setText("me@example.com");
        // Submitting only shows the format-error toast; the form stays open and the callback is
        // not called.
        click(form.submitBtn);
        assertEquals(activity.getString(R.string.account_format_error), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isAdded());
        assertNull(answer.get());

        click(form.getView().findViewById(R.id.account_later_btn));
        // Later answers success and closes the form.
        assertTrue(answer.get());
        assertFalse(form.isAdded());
    }

    /** Under the hidden Join us row: the hidden email pattern rejects every address, with a hidden message. */
    @Test
    public void theJoinFormRejectsEveryAddressAndATapBesideItClosesIt() {
        JoinDialogFragment form = show(new JoinDialogFragment());
        form.mailInput.setText("me@example.com");
        form.videoInput.setText("https://example.com/video");
        click(form.getView().findViewById(R.id.join_submit_btn));
        // The rejection toast text is hidden and reads as "".
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isAdded());

        // Tapping the background view beside the form closes it.
        click(form.getView().findViewById(R.id.join_bg));
        assertFalse(form.isAdded());
    }

    @Test
    public void theRedeemPromptShowsTheLastRedeemAndYesOpensTheSupportChatWhichStopsAtItsBarColours() {
        RedeemItem redeemed = cashOuts(5)[0];
        // markRedeemed stamps the item with the timestamp that the date row is checked against.
        AppSession.markRedeemed(redeemed);
        CSPreFragment prompt = show(new CSPreFragment(AppSession.getLastItem()));
        assertEquals(AppUtils.formatAmount(5), prompt.amountTextView.getText().toString()); // the currency sign is hidden
        assertEquals(TimeFormatter.formatDate(Long.parseLong(redeemed.timestamp)), prompt.dateTextView.getText().toString());
        // No closes the prompt without opening anything.
        click(prompt.noBtn);
        assertFalse(prompt.isAdded());

        prompt = show(new CSPreFragment(AppSession.getLastItem()));
        prompt.yesBtn.performClick();
        // Yes pushes the support chat onto the home stack, where it stops in configureWindow.
        assertStopsAt("CSFragment", "configureWindow", ShadowLooper::idleMainLooper);
        assertTrue(home.getNavigationContainer().getTopFragment() instanceof CSFragment);
    }

    /** As the system recreates it after a rotation or a restart: with no arguments. */
    @Test
    public void theRedeemPromptRecreatedByTheSystemShowsTheLastRedeem() {
        AppSession.markRedeemed(cashOuts(5)[0]);
        // Built with no item, the prompt falls back to AppSession's last redeemed item.
        CSPreFragment prompt = show(new CSPreFragment());
        assertEquals(AppUtils.formatAmount(5), prompt.amountTextView.getText().toString());
    }

    @Test
    public void tipsDialogsShowTheirTextAndCloseOnTheirButtons() {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        // The callback receives success when the single button is pressed.
        CommonTipsFragment.showWithCallback("Queue completed", "OK", (success, data) -> answer.set(success));
        ShadowLooper.idleMainLooper();
        CommonTipsFragment tips = (CommonTipsFragment) dialogOnTop();
        assertEquals("Queue completed", tips.desTitle.getText().toString());
        assertEquals("OK", tips.btn.getText().toString());
        click(tips.btn);
        assertTrue(answer.get());
        assertFalse(tips.isAdded());

        String noBrowser = activity.getString(R.string.failed_without_browser);
        answer.set(null);
        // The first argument is an empty string, and the text shown is the no-browser message.
        YoutubeTipsFragment.show("", noBrowser, (success, data) -> answer.set(success));
        ShadowLooper.idleMainLooper();
        YoutubeTipsFragment youtubeTips = (YoutubeTipsFragment) dialogOnTop();
        assertEquals(noBrowser, youtubeTips.desText.getText().toString());
        click(youtubeTips.getView().findViewById(R.id.tips_close));
        assertTrue(answer.get());
        assertFalse(youtubeTips.isAdded());

        // The close button removes the permission dialog.
        NormalPermissionDialogFragment permission = show(new NormalPermissionDialogFragment());
        click(permission.getView().findViewById(R.id.permission_close_btn));
        assertFalse(permission.isAdded());
    }

    @Test
    public void aJoinUsVideoRowOpensItsLink() {
        // The activity is only constructed, never created, so the stop in its create is not
        // reached; the adapter starts the link through this instance.
        MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
        YoutubeItem video = new YoutubeItem();
        video.url = "https://www.youtube.com/watch?v=join";
        YoutubeAdapter adapter = new YoutubeAdapter();
        adapter.items = new YoutubeItem[]{video};
        // Creates and binds one row by hand, without a RecyclerView.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        // Clicking the row starts a view of the video's link from the main activity.
        assertEquals(Uri.parse(video.url), shadowOf(MainActivity.instance).getNextStartedActivity().getData());
    }

    @Test
    public void theRewardsTabPutsTheServersItemsOnTheCashOutList() throws Exception {
        // This test runs its own backend because the Rewards tab fetches its items from the
        // server.
        StandInBackend backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        AppConfig.load(activity).serverUrl = "http://127.0.0.1:" + backend.port();
        try {
            RedeemItem[] items = cashOuts(1, 5);
            RedeemFragment tab = new RedeemFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            long end = System.currentTimeMillis() + 15000;
            // Polls for up to 15 seconds, idling the looper every 20 ms, until the server reply
            // ends the refresh.
            while (tab.refreshLayout.isRefreshing() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(tab.refreshLayout.isRefreshing());
            assertEquals(2, tab.adapter.items.length);
            // The server's items are attached to the local list by position: the first item gets
            // the "paypal" entry, and the second gets one priced 5.
            assertEquals("paypal", items[0].serverItem.name);
            assertEquals(5, items[1].serverItem.price, 0.001);
            activity.getSupportFragmentManager().beginTransaction().remove(tab).commitNow(); // stops its refresh timer
        } finally {
            backend.stop();
        }
    }
}
