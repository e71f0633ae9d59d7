/*
 * Sets or clears a view's tooltip: from API 26 it hands the text to the platform. On older
 * versions it first dismisses a visible TooltipWindow anchored to this view. Empty text then
 * resets a pending window for the view and removes its long-click and hover handling; other text
 * constructs a new TooltipWindow for the view.
 */
package app.support;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public class TooltipHelper {

    public static void setTooltip(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(charSequence);
            return;
        }
        TooltipWindow tooltipPopup = TooltipWindow.sCurrent;
        if (tooltipPopup != null && tooltipPopup.anchor == view) {
            TooltipWindow.dismiss(null);
        }
        if (TextUtils.isEmpty(charSequence)) {
            TooltipWindow tooltipPopup2 = TooltipWindow.sPending;
            if (tooltipPopup2 != null && tooltipPopup2.anchor == view) {
                tooltipPopup2.init();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipWindow(view, charSequence);
    }
}
