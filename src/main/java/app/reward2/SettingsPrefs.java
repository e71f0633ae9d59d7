/*
 * Defines the preference key names used by the reward flow and thin getters that read them from
 * PrefsStore. Missing values default to null, 0 or false.
 */
package app.reward2;

import strings.StringDecoder;
import prefs.PrefsStore;

public class SettingsPrefs {

    public static final String lastTokenKey = StringDecoder.decode("", "");

    public static final String lastNameKey = StringDecoder.decode("", "");

    public static final String lastIndexKey = StringDecoder.decode("", "");
    public static final String cacheKey = StringDecoder.decode("", "");

    public static final String countKey = StringDecoder.decode("", "");

    public static final String sessionKey = StringDecoder.decode("", "");
    public static final String stateKey = StringDecoder.decode("", "");
    public static final String timeKey = StringDecoder.decode("", "");
    public static final String guideShownKey = StringDecoder.decode("", "");
    public static final String versionKey = StringDecoder.decode("", "");
    /**
     * Combined with a package name to form a per-package counter key; TaskScheduler writes it and
     * getCountFor reads it.
     */
    public static final String prefixKey = StringDecoder.decode("", "");

    public static final String modeKey = StringDecoder.decode("", "");
    public static final String rateKey = StringDecoder.decode("", "");
    public static final String tokenKey = StringDecoder.decode("", "");
    public static final String stepKey = StringDecoder.decode("", "");
    /**
     * Prefix for keys tied to the queue dialog; no getter here reads it.
     */
    public static final String PREF_KEY_QUEUE_DIALOG_PREFIX = StringDecoder.decode("", "");

    static {
        // 返回值未使用
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public static String getLastToken() {
        // Null until a token has been stored.
        return PrefsStore.getString(lastTokenKey, null);
    }

    public static int getLastIndex() {
        // Defaults to 0 when no index has been stored.
        return PrefsStore.getInt(lastIndexKey, 0);
    }

    public static int getCount() {
        return PrefsStore.getInt(countKey, 0);
    }

    public static int getCountFor(String name) {
        // Uses the same prefixKey plus package key that TaskScheduler.processQueue increments
        // after a task completes, so it returns completions for that package.
        return PrefsStore.getInt(prefixKey + name, 0);
    }

    public static String getLastName() {
        return PrefsStore.getString(lastNameKey, null);
    }

    public static boolean isGuideShown() {
        // False until something stores true under guideShownKey.
        return PrefsStore.getBoolean(guideShownKey, false);
    }
}
