package app.analytics;

/** Registered by AnalyticsHandler for the moment the analytics connector becomes available. */
public class AnalyticsListener {
    public AnalyticsListener(AnalyticsHandler handler) {
    }
}
