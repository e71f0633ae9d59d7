/*
 * Adds a RawEventForwarder to the event bus so that bus events reach the wrapped analytics
 * listener.
 */
package app.analytics.bridge;

import measurement.AnalyticsApi.AnalyticsWrapper;
import app.events.EventBus;

public final class RawEventBridge {

    public final AnalyticsWrapper listener;

    public RawEventBridge(EventBus eventBus, AnalyticsWrapper analyticsWrapper) {
        this.listener = analyticsWrapper;
        eventBus.addListener(new RawEventForwarder(this));
    }
}
