package sinks;

import logger.LogSink;

/** The log sink AnalyticsHandler starts with; it keeps nothing. */
public class NullLogSink implements LogSink {
}
