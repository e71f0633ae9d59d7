package app.support;

import android.view.View;
import android.widget.Toast;

/**
 * A view's tooltip before API 26: a long click on the anchor shows the text. {@code sPending} is
 * the last tooltip set up, {@code sCurrent} the one showing.
 */
public class TooltipWindow implements View.OnLongClickListener {
    public static TooltipWindow sCurrent;
    public static TooltipWindow sPending;

    public final View anchor;
    public final CharSequence text;
    public Toast toast;

    public TooltipWindow(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        anchor.setOnLongClickListener(this);
        anchor.setLongClickable(true);
        sPending = this;
    }

    @Override
    public boolean onLongClick(View v) {
        dismiss(this);
        toast = Toast.makeText(anchor.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        return true;
    }

    /** Hides the showing tooltip; {@code next} becomes the showing one. */
    public static void dismiss(TooltipWindow next) {
        if (sCurrent != null) {
            sCurrent.init();
        }
        sCurrent = next;
    }

    /** Hides this tooltip's text. */
    public void init() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
