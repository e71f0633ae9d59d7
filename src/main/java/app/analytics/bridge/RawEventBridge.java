package app.analytics.bridge;

import app.analytics.connector.AnalyticsConnection.AnalyticsWrapper;
import app.events.EventBus;

public final class RawEventBridge {

    public final AnalyticsWrapper listener;

    public RawEventBridge(EventBus eventBus, AnalyticsWrapper analyticsWrapper) {
        this.listener = analyticsWrapper;
        eventBus.addListener(new RawEventForwarder(this));
    }
}
