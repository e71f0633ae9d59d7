package app.condition;

import android.text.TextUtils;

import app.config.ConfigManager;

/** Whether a config entry meant for some users applies to this one. */
public class ConditionChecker {

    /** An entry without a condition applies to everyone; otherwise it names the user's application group. */
    public static boolean isMatched(String condition) {
        return TextUtils.isEmpty(condition) || condition.equals(ConfigManager.getUserInfo().application);
    }
}
