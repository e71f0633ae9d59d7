package guide;

import android.view.View;

/**
 * Options of one highlighted view on a guide page.
 */
public class HighlightOptions {
    /** Runs when the highlighted area is tapped; without one the tap dismisses the page. */
    public View.OnClickListener onClickListener;
}
