/*
 * Typed reads and writes on the app's private preferences file named prefs, plus objects stored as
 * JSON strings through Gson. Each call looks the file up again through the application held by
 * ConfigManager, so that field must be set before first use. Writes use apply, which updates the
 * in-memory values at once and writes to disk in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.config.ConfigManager;

public class PrefsStore {

    public static SharedPreferences getPrefs() {
        return ConfigManager.application.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // A missing key reads as null here, so getObject returns null instead of parsing.
        String json = getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    public static void putObject(String key, Object value) {
        // Stores the JSON form of the value, which getObject with the same key and class reads
        // back.
        putString(key, new Gson().toJson(value));
    }
}
