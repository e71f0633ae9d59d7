/*
 * Forwards each bus event that has a source and is not in EventFilter.excludedEvents to the
 * listener as message type 3. The name, timestamp and original parameters are wrapped in a new
 * bundle.
 */
package app.analytics.bridge;

import android.os.Bundle;

import java.util.HashSet;

import app.analytics.CrashlyticsListener;
import app.events.EventBus;

public final class RawEventForwarder implements EventBus.EventListener {

    public final RawEventBridge bridge;

    public RawEventForwarder(RawEventBridge rawEventBridge) {
        this.bridge = rawEventBridge;
    }

    @Override
    public final void onEvent(String source, String eventName, Bundle bundle, long timestamp) {
        // Events with a null source are dropped before the exclusion set is checked.
        if (source != null && !((HashSet) EventFilter.excludedEvents).contains(eventName)) {
            Bundle eventBundle = new Bundle();
            eventBundle.putString("name", eventName);
            eventBundle.putLong("timestampInMillis", timestamp);
            // The caller's parameter bundle is nested under "params" as the same object, not
            // rebuilt.
            eventBundle.putBundle("params", bundle);
            ((CrashlyticsListener) this.bridge.listener).onMessage(3, eventBundle);
        }
    }
}
