/*
 * Small helpers for string building, list access from the end, null checks and applying a bold or
 * normal font.
 */
package util;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

public class ListUtils {

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // Appends each part through its string form, so a null part adds "null".
            sb.append(part);
        }
        return sb.toString();
    }

    /** The element n places from the end: 1 is the last. */
    public static <T> T fromEnd(List<T> list, int n) {
        // With size 5 and n 2 the index is 3. An n of 0 or above size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }

    public static void check(Object value) {
        // Throws NullPointerException for null and does nothing otherwise.
        Objects.requireNonNull(value);
    }

    public static void applyFont(String family, String style, TextView view) {
        // Only the style "bold" gives bold; any other style, null included, gives normal.
        view.setTypeface(Typeface.create(family, "bold".equals(style) ? Typeface.BOLD : Typeface.NORMAL));
    }
}
