/*
 * Looks up string resources through the application held by ConfigManager, with optional format
 * arguments.
 */
package resources;

import app.config.ConfigManager;

public class ResourceTexts {

    public static String getString(int id) {
        return ConfigManager.application.getString(id);
    }

    public static String getString(int id, Object... args) {
        return ConfigManager.application.getString(id, args);
    }
}
