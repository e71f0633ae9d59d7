/*
 * Marker interface that declares no methods.
 */
package persistence;

public interface UnlockHelper {
}
