package checks;

import android.text.TextUtils;

public class StringChecks {
    /** A question without a key type takes its primary answer. */
    public static boolean isPrimary(String keyType) {
        return TextUtils.isEmpty(keyType);
    }
}
