/*
 * Adds an AnalyticsEventForwarder to the event bus and holds the set of event names that the
 * forwarder lets through to the analytics listener.
 */
package app.analytics.bridge;

import java.util.HashSet;
import java.util.Set;

import measurement.AnalyticsApi.AnalyticsWrapper;
import app.events.EventBus;

public final class AnalyticsBridge {

    public final AnalyticsWrapper listener;

    public final Set subscribedEvents;

    public AnalyticsBridge(EventBus eventBus, AnalyticsWrapper analyticsWrapper) {
        this.listener = analyticsWrapper;
        eventBus.addListener(new AnalyticsEventForwarder(this));
        // Starts empty, so the forwarder drops every event until names are added to this set.
        this.subscribedEvents = new HashSet();
    }
}
