/*
 * Helpers for styled attributes: one picks a context themed by a default style, and the other
 * passes straight to obtainStyledAttributes.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

public class ThemeUtils {
    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(new int[]{defStyleAttr});
        // If the current theme sets defStyleAttr, the context is used as is; otherwise defStyleRes
        // is applied through a ContextThemeWrapper.
        boolean themed = array.hasValue(0);
        // Recycled before returning, because TypedArrays are pooled and must not be used after
        // recycling.
        array.recycle();
        return themed ? context : new ContextThemeWrapper(context, defStyleRes);
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] attrIds, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, defStyleRes);
    }
}
