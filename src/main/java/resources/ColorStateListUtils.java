/*
 * Resolves a color state list from a styled attribute. A resource reference is loaded through the
 * context first, and otherwise the array's own value is used.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class ColorStateListUtils {
    public static ColorStateList fromAttributes(Context context, TypedArray array, int index) {
        int resourceId = array.getResourceId(index, 0);
        // Zero means the attribute holds no resource reference, e.g. an inline color.
        if (resourceId != 0) {
            ColorStateList list = context.getColorStateList(resourceId);
            if (list != null) {
                return list;
            }
        }
        return array.getColorStateList(index);
    }
}
