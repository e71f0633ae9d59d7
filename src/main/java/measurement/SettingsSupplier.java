/*
 * Supplies a settings object of unspecified type.
 */
package measurement;

public interface SettingsSupplier {
    Object getSettings();
}
