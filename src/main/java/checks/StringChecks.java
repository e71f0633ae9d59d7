/*
 * Treats a question's keyType as primary exactly when it is null or empty.
 */
package checks;

import android.text.TextUtils;

public class StringChecks {
    public static boolean isPrimary(String keyType) {
        return TextUtils.isEmpty(keyType);
    }
}
