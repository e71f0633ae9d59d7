package events;

/** The event sink AnalyticsHandler starts with, before analytics is available. */
public class DefaultEventSink implements EventSink {
}
