// Stand-in for Toasty (com.github.GrenderG:Toasty): Toasty.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class Toasty {
    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        // The icon, colours and tint flags are ignored, giving a plain Toast.
        return Toast.makeText(context, message, duration);
    }
}
