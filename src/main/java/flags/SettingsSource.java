/*
 * Supplies a settings object, of a type left unspecified, through getSettings.
 */
package flags;

public interface SettingsSource {
    Object getSettings();
}
