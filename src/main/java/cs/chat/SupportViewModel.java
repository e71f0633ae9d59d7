/*
 * Keeps a support chat's message list and publishes that same list object through LiveData after
 * each addition. The instance methods add a text message or an FAQ message. The static helpers
 * build INSTALL messages for offers. They do this by comparing AppUsageTracker's cached offers
 * with the apps it reports as tracked, matching entries by mobileAppId.
 */
package cs.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.AppUtils;
import app.offers.Offer;
import app.reward.AppUsageTracker;

import chatmodel.ChatMessage;
import chatmodel.ChatQuestion;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class SupportViewModel extends ViewModel {
    public final List<ChatMessage> messages = new ArrayList<>();
    public final MutableLiveData<List<ChatMessage>> liveData = new MutableLiveData<>();

    public void addMessage(ChatMessage message) {
        messages.add(message);
        // setValue must be called on the main thread, and it hands over the same mutable list each
        // time, so observers also see every later addition.
        liveData.setValue(messages);
    }

    public void sendText(String text) {
        ChatMessage m = new ChatMessage();
        m.type = ChatType.TEXT.viewType;
        m.text = text;
        addMessage(m);
    }

    public void resetChat() {
        createGreeting();
    }

    public void createGreeting() {
        ChatQuestion[] questions = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), ChatQuestion[].class);
        // The greeting needs at least three questions; a missing value or fewer questions leaves
        // the chat without one.
        if (questions == null || questions.length < 3) {
            return;
        }
        ChatMessage m = new ChatMessage();
        m.type = ChatType.FAQ.viewType;
        m.questions = questions;
        addMessage(m);
    }

    public static ChatMessage findActiveOffer(boolean readUsage) {
        // The tracked list is refreshed first. The loop then returns the first cached offer whose
        // status is not 2 and that is not already tracked.
        List<Offer> tracked = AppUsageTracker.refreshTrackedApps(readUsage);
        Offer[] offers = AppUsageTracker.cachedApps;
        if (offers == null) {
            return null;
        }
        for (Offer offer : offers) {
            if (offer.status != 2 && !isTracked(tracked, offer)) {
                return offerMessage(offer);
            }
        }
        return null;
    }

    public static ChatMessage findCurrentOffer(boolean readUsage) {
        List<Offer> tracked = AppUsageTracker.refreshTrackedApps(readUsage);
        if (tracked == null || tracked.isEmpty()) {
            return null;
        }
        return offerMessage(tracked.get(0));
    }

    public static ChatMessage createExtraMessage(boolean readUsage) {
        ChatMessage m = findActiveOffer(readUsage);
        if (m != null) {
            // Copies the offer's desc into the message text, so the text carries the offer
            // description.
            m.text = m.offer.desc;
        }
        return m;
    }

    public static ChatMessage offerMessage(Offer offer) {
        ChatMessage m = new ChatMessage();
        m.type = ChatType.INSTALL.viewType;
        m.offer = offer;
        return m;
    }

    public static boolean isTracked(List<Offer> tracked, Offer offer) {
        if (tracked != null) {
            for (Offer t : tracked) {
                // A tracked entry with a null mobileAppId never matches, even when the offer's id
                // is also null.
                if (t.mobileAppId != null && t.mobileAppId.equals(offer.mobileAppId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
