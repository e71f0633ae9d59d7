/*
 * Marker interface that declares no methods.
 */
package sync;

public interface SettingsStore {
}
