package app.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * A plain toast of the text; withIcon asks for the error icon, which a plain toast does not
     * draw.
     */
    public static Toast make(Context context, int textId, int duration, boolean withIcon) {
        return Toast.makeText(context, textId, duration);
    }
}
