package cs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.config.ConfigManager;
import app.core.AppUtils;
import app.model.TaskInfo;
import app.offers.ItemCallback;
import app.offers.Offer;
import app.reward.AppUsageTracker;

import chatmodel.ChatMessage;
import chatmodel.ChatQuestion;

import coroutines.ConfigRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {
    private Application app;
    private SupportViewModel viewModel;
    private ChatAdapter adapter;
    private final List<List<ChatMessage>> seen = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConfigManager.application = app;
        viewModel = new SupportViewModel();
        adapter = new ChatAdapter();
        adapter.messages = viewModel.messages;
        adapter.viewModel = viewModel;
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        viewModel.liveData.observe(owner, seen::add);
    }

    private static ChatQuestion question(String text) {
        ChatQuestion q = new ChatQuestion();
        q.text = text;
        q.primaryPair = "ab";
        q.primaryValue = "Go";
        return q;
    }

    @Test
    public void aFaqClickAddsTheQuestionThenItsAnswer() {
        ChatMessage faq = new ChatMessage();
        faq.type = ChatType.FAQ.viewType;
        faq.questions = new ChatQuestion[]{question("one"), question("two"), question("three")};
        viewModel.addMessage(faq);

        FaqChatViewHolder holder = (FaqChatViewHolder) adapter.onCreateViewHolder(new FrameLayout(app), faq.type);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("two", holder.question2View.getText().toString());
        holder.question2Layout.performClick();

        assertEquals(3, viewModel.messages.size());
        ChatMessage asked = viewModel.messages.get(1);
        assertEquals(ChatType.TEXT.viewType, asked.type);
        assertEquals("two", asked.text);
        ChatMessage answer = viewModel.messages.get(2);
        assertEquals(ChatType.RESOLVE.viewType, answer.type);
        assertEquals("Go", answer.action.buttonText);
        assertSame(viewModel.messages, seen.get(seen.size() - 1));
        assertEquals(ChatType.RESOLVE.viewType, adapter.getItemViewType(2));
    }

    @Test
    public void theGreetingAsksTheThreeConfiguredQuestions() {
        ConfigRegistry.init("");
        viewModel.createGreeting();
        assertTrue(viewModel.messages.isEmpty());

        // The module and key names are hidden strings, so both are "".
        ConfigRegistry.init("{\"moduleConfigs\":[{\"name\":\"\",\"extraJson\":{\"\":[{\"text\":\"a\"},{\"text\":\"b\"},{\"text\":\"c\"}]}}]}");
        viewModel.createGreeting();
        ChatMessage faq = viewModel.messages.get(0);
        assertEquals(ChatType.FAQ.viewType, faq.type);
        assertEquals("c", faq.questions[2].text);
        assertSame(viewModel.messages, seen.get(seen.size() - 1));
    }

    @Test
    public void theRedeemRowShowsThePendingRedeemItBuiltFrom() {
        // Built the way CSFragment builds it: the pending item goes into redeemInfo.
        ItemCallback pending = new ItemCallback();
        pending.id = "item-1";
        pending.amount = 2.5;
        ChatMessage redeem = new ChatMessage();
        redeem.type = ChatType.REDEEM.viewType;
        redeem.redeemInfo = pending;
        viewModel.addMessage(redeem);

        RedeemChatViewHolder holder = (RedeemChatViewHolder) adapter.onCreateViewHolder(new FrameLayout(app), redeem.type);
        adapter.onBindViewHolder(holder, 0);

        assertTrue(holder.amountView.getText().toString().endsWith(AppUtils.formatDouble(2.5)));
        assertEquals("", holder.dateView.getText().toString());
    }

    @Test
    public void offersAreFoundAmongTheTrackedAndTheListedOnes() {
        Offer playing = new Offer();
        playing.mobileAppId = "com.example.playing";
        Offer done = new Offer();
        done.mobileAppId = "com.example.done";
        done.status = 2;
        Offer next = new Offer();
        next.mobileAppId = "com.example.next";
        next.desc = "Try it";
        AppUsageTracker.configs = new TaskInfo[]{new TaskInfo()};
        AppUsageTracker.trackedApps = new ArrayList<>();
        AppUsageTracker.archivedApps = new ArrayList<>();
        AppUsageTracker.cachedApps = new Offer[]{playing, done, next};
        assertNull(SupportViewModel.findCurrentOffer(false));

        AppUsageTracker.trackedApps.add(playing);
        assertSame(playing, SupportViewModel.findCurrentOffer(false).offer);
        ChatMessage extra = SupportViewModel.createExtraMessage(false);
        assertSame(next, extra.offer);
        assertEquals(ChatType.INSTALL.viewType, extra.type);
        assertEquals("Try it", extra.text);
    }
}
