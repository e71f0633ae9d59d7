/*
 * Marker interface that declares no methods.
 */
package time;

public interface TimeSource {
}
