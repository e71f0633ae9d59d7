/*
 * Null checks that throw NullPointerException, with messages built from a given name or
 * expression, plus an int comparison.
 */
package intrinsics;

public class KotlinIntrinsics {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // For name id the message reads "Parameter id is null".
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " is null");
        }
    }

    public static int compare(int first, int second) {
        // Gives negative, zero or positive, e.g. compare(2, 5) is negative.
        return Integer.compare(first, second);
    }
}
