package window;

import android.content.Context;
import android.widget.Toolbar;

/** The bar over a page opened on a stack: its title, and a back arrow that works as the back key. */
public class TitleBar extends Toolbar {
    public TitleBar(Context context) {
        super(context);
        setNavigationIcon(android.R.drawable.ic_menu_revert);
    }
}
