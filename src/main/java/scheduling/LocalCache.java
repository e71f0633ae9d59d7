/*
 * Marker interface that declares no methods.
 */
package scheduling;

public interface LocalCache {
}
