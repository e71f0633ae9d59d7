package events;

/** A listener AnalyticsHandler keeps until analytics is available. */
public class ListenerEntry {
}
