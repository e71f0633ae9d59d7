package geometry;

/**
 * Bit helpers for packed longs.
 */
public class LongBits {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
