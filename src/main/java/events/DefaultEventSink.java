/*
 * EventSink implementation that adds no behaviour, since the interface declares none.
 */
package events;

public class DefaultEventSink implements EventSink {
}
