/*
 * Empty event sink interface that declares no methods.
 */
package events;

public interface EventSink {
}
