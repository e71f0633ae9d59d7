/*
 * A LogSink with no behaviour, as LogSink declares no methods.
 */
package sinks;

import logger.LogSink;

public class NullLogSink implements LogSink {
}
