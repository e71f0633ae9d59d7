package binding;

import android.view.Gravity;

public class DrawerConstants {
    /** The side the menu drawer opens from. */
    public static final int SIDE = Gravity.END;
}
