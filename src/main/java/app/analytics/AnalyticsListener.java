/*
 * Listener object created from an AnalyticsHandler passed to its constructor.
 */
package app.analytics;

public class AnalyticsListener {
    public AnalyticsListener(AnalyticsHandler handler) {
    }
}
