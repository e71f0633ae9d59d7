/*
 * Empty listener entry type with no fields or methods.
 */
package events;

public class ListenerEntry {
}
