/*
 * Formats any value with String.valueOf, so a null value becomes the text null.
 */
package formatting;

public class MessageFormatter {
    public static String format(Object any) {
        return String.valueOf(any);
    }
}
