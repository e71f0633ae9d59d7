package events;

/** Where AnalyticsHandler logs analytics events. */
public interface EventSink {
}
