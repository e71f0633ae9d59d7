/*
 * A Toolbar that sets the platform's revert icon as its navigation icon when it is constructed.
 */
package window;

import android.content.Context;
import android.widget.Toolbar;

public class TitleBar extends Toolbar {
    public TitleBar(Context context) {
        super(context);
        setNavigationIcon(android.R.drawable.ic_menu_revert);
    }
}
