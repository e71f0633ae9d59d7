package registry;

import app.analytics.AnalyticsListener;

/** Hands the analytics connector to a listener once it is available. */
public interface AnalyticsRegistry {
    void registerListener(AnalyticsListener listener);
}
