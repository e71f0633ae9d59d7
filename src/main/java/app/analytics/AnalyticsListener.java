package app.analytics;

/** Registered by AnalyticsHandler for the moment the analytics connector becomes available. */
public class AnalyticsListener {
    public final AnalyticsHandler handler;

    public AnalyticsListener(AnalyticsHandler handler) {
        this.handler = handler;
    }
}
