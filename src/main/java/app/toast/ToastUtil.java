/*
 * Builds a warning-styled Toasty toast from a string resource, with the error-outline icon, the
 * warning tint and the default text color.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import es.dmoral.toasty.Toasty;
import online.gamefusion.play.R;

public class ToastUtil {

    /**
     * withIcon decides whether the icon appears, and the final true tints it. The toast is only
     * returned, so the caller must call show.
     */
    public static Toast make(Context context, int textId, int duration, boolean withIcon) {
        return Toasty.custom(context, context.getString(textId), AppCompatResources.getDrawable(context, R.drawable.ic_error_outline_white_24dp),
                ContextCompat.getColor(context, R.color.warningColor), ContextCompat.getColor(context, R.color.defaultTextColor), duration, withIcon, true);
    }
}
