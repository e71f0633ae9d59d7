/*
 * Gravity.END is the right edge in left-to-right layouts and the left edge in right-to-left ones.
 */
package binding;

import android.view.Gravity;

public class DrawerConstants {
    public static final int SIDE = Gravity.END;
}
