/*
 * Marker interface for log sinks; it declares no methods.
 */
package logger;

public interface LogSink {
}
