package logger;

/** Where AnalyticsHandler writes breadcrumbs. */
public interface LogSink {
}
