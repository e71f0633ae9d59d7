/*
 * Drives the support chat screen CSFragment inside a StackFragment on a FragmentActivity and
 * checks which message rows it builds from tracked offers, the module config and pending redeems.
 * setUp resets the session and the tracker's lists and loads a config whose entries a, b and c
 * supply the question row's texts; b also carries a pair and the value Go. open pushes the chat
 * from the root fragment and expects the push to stop in configureWindow, by which point the rows
 * exist. row then creates and binds a holder for one position through the chat's own adapter.
 */
package cs.chat;

import static g.f.c.n.ui.p.AgreementTest.assertStopsAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.navigation.androidx.StackFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import app.config.ConfigManager;
import app.core.AppUtils;
import app.model.TaskInfo;
import app.offers.RedeemItem;
import app.offers.Offer;
import app.reward.AppUsageTracker;
import app.reward2.AppSession;
import base.BaseFragment;
import coroutines.ConfigRegistry;
import formatting.TimeFormatter;
import g.f.c.n.cs.CSFragment;
import online.gamefusion.play.R;

@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {
    FragmentActivity activity;
    /**
     * The stack's root fragment, from which open starts the chat.
     */
    BaseFragment root = new BaseFragment();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfigManager.application = activity.getApplication();
        AppSession.reset();
        // One default TaskInfo and empty tracked and archived lists, so only the offers each test
        // adds are counted.
        AppUsageTracker.configs = new TaskInfo[]{new TaskInfo()};
        AppUsageTracker.trackedApps = new ArrayList<>();
        AppUsageTracker.archivedApps = new ArrayList<>();
        AppUsageTracker.cachedApps = null;
        // The module and key names are hidden strings, so both are "".
        ConfigRegistry.init("{\"moduleConfigs\":[{\"name\":\"\",\"extraJson\":{\"\":["
                + "{\"text\":\"a\"},{\"text\":\"b\",\"primaryPair\":\"ab\",\"primaryValue\":\"Go\"},{\"text\":\"c\"}]}}]}");
        StackFragment stack = new StackFragment();
        stack.setRootFragment(root);
        // commitNow and idling the main looper attach the stack fully before any test opens the
        // chat.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, stack).commitNow();
        ShadowLooper.idleMainLooper();
    }

    /** Its messages are up once it shows; coming to the front it stops at its hidden bar colour. */
    CSFragment open() {
        CSFragment chat = new CSFragment();
        assertStopsAt("CSFragment", "configureWindow", () -> {
            root.startFragment(chat);
            ShadowLooper.idleMainLooper();
        });
        return chat;
    }

    static ChatViewHolder row(CSFragment chat, int position) {
        ChatAdapter adapter = (ChatAdapter) chat.recyclerView.getAdapter();
        // Creates the holder for the position's own view type, then binds it.
        ChatViewHolder holder = (ChatViewHolder) adapter.onCreateViewHolder(chat.recyclerView, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theChatSuggestsTheNextOfferAndAnswersAQuestionClicked() {
        Offer playing = new Offer();
        playing.mobileAppId = "com.example.playing";
        Offer done = new Offer();
        done.mobileAppId = "com.example.done";
        done.status = 2;
        Offer next = new Offer();
        next.mobileAppId = "com.example.next";
        next.appName = "Next Game";
        next.desc = "Try it";
        AppUsageTracker.trackedApps.add(playing);
        // playing is tracked and done has status 2, so next, the only cached offer that is
        // neither, is the one the install row suggests.
        AppUsageTracker.cachedApps = new Offer[]{playing, done, next};

        CSFragment chat = open();
        // Three rows: the install suggestion is at 1 and the question row at 2.
        assertEquals(3, chat.recyclerView.getAdapter().getItemCount());
        InstallChatViewHolder install = (InstallChatViewHolder) row(chat, 1);
        assertEquals("Next Game", install.appNameView.getText().toString());
        assertEquals("Try it", install.contentView.getText().toString());

        FaqChatViewHolder faq = (FaqChatViewHolder) row(chat, 2);
        assertEquals("b", faq.question2View.getText().toString());
        // Clicking the second question appends two rows, b as text and a resolve row whose button
        // shows b's primaryValue, Go, taking the count from 3 to 5.
        faq.question2Layout.performClick();

        assertEquals(5, chat.recyclerView.getAdapter().getItemCount());
        assertEquals("b", ((TextChatViewHolder) row(chat, 3)).contentView.getText().toString());
        assertEquals("Go", ((ResolveChatViewHolder) row(chat, 4)).installButton.getText().toString());
    }

    /** "Got your redeem?": a yes is said, then the answer's question is looked up under a hidden key, absent. */
    @Test
    public void aPendingRedeemIsAskedAboutWithItsDateAndAYesStopsAtTheHiddenAnswer() {
        RedeemItem pending = new RedeemItem();
        pending.id = "item-1";
        pending.amount = 2.5;
        pending.preTaskType = AppSession.RedeemTaskType.INSTALL.value;
        pending.preTaskCount = 1;
        // With an unmet install pre-task the redeem stays pending; the config is then replaced by
        // an empty string.
        AppSession.markRedeemed(pending);
        ConfigRegistry.init("");

        CSFragment chat = open();
        assertEquals(2, chat.recyclerView.getAdapter().getItemCount());
        RedeemChatViewHolder redeem = (RedeemChatViewHolder) row(chat, 1);
        // The amount text ends with 2.5 as formatDouble gives it.
        assertTrue(redeem.amountView.getText().toString().endsWith(AppUtils.formatDouble(2.5)));
        String date = TimeFormatter.formatDate(AppSession.getRedeemTime("item-1"));
        // The formatted date is checked to be non-empty, so the equality that follows cannot pass
        // on two blank texts.
        assertTrue(date.length() > 0);
        assertEquals(date, redeem.dateView.getText().toString());

        assertStopsAt("RedeemChatViewHolder", "onClick", redeem.yesButton::performClick);
        // The yes reply is already in place as a text row at position 2 when the click stops in
        // onClick.
        assertEquals(activity.getString(R.string.yes), ((TextChatViewHolder) row(chat, 2)).contentView.getText().toString());
    }
}
