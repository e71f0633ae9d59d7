package app.support;

import android.view.View;
import android.widget.Toast;

/** A view's tooltip before API 26: {@code sPending} is the last one set up, {@code sCurrent} the one showing. */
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
