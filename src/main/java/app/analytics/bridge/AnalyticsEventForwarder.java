/*
 * Passes bus events whose names are in the bridge's subscribed set to the listener as message type
 * 2. Only the event name is sent, mapped where a mapping exists; source, parameters and timestamp
 * are dropped.
 */
package app.analytics.bridge;

import android.os.Bundle;

import app.analytics.CrashlyticsListener;
import formatting.TimeFormatter;
import app.events.EventBus;

public final class AnalyticsEventForwarder implements EventBus.EventListener {

    public final AnalyticsBridge bridge;

    public AnalyticsEventForwarder(AnalyticsBridge analyticsBridge) {
        this.bridge = analyticsBridge;
    }

    @Override
    public final void onEvent(String source, String eventName, Bundle bundle, long timestamp) {
        // The subscription check comes first, so unsubscribed events never allocate a bundle.
        if (!this.bridge.subscribedEvents.contains(eventName)) {
            return;
        }
        Bundle eventBundle = new Bundle();

        String mappedEvent = TimeFormatter.mapEventName(eventName);
        // TimeFormatter returns null when it has no mapping, and the raw name is sent instead.
        if (mappedEvent == null) {
            mappedEvent = eventName;
        }

        eventBundle.putString("events", mappedEvent);
        ((CrashlyticsListener) this.bridge.listener).onMessage(2, eventBundle);
    }
}
