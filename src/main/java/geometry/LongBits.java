/*
 * Holder with a shared, empty Companion instance and no other members.
 */
package geometry;

public class LongBits {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
