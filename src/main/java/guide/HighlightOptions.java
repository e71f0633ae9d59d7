package guide;

import android.view.View;

public class HighlightOptions {
    /** Runs when the highlighted area is tapped; without one the tap dismisses the page. */
    public View.OnClickListener onClickListener;
}
