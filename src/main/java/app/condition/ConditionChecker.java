/*
 * A condition matches when it is null or empty, or when it equals the current user's application
 * value exactly.
 */
package app.condition;

import android.text.TextUtils;

import app.config.ConfigManager;

public class ConditionChecker {

    public static boolean isMatched(String condition) {
        return TextUtils.isEmpty(condition) || condition.equals(ConfigManager.getUserInfo().application);
    }
}
