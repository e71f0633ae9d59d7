package formatting;

/**
 * Turns a logged object into its message.
 */
public class MessageFormatter {
    public static String format(Object any) {
        return String.valueOf(any);
    }
}
