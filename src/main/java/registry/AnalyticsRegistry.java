/*
 * Accepts analytics listeners through registerListener.
 */
package registry;

import app.analytics.AnalyticsListener;

public interface AnalyticsRegistry {
    void registerListener(AnalyticsListener listener);
}
