package color;

/** Colour models packed as longs: the component count in the high half, the model id in the low. */
public class ColorSpaces {
    public static final long RGB_MODEL = (3L << 32) | 0L;

    public static boolean isSameModel(long model, long other) {
        return model == other;
    }
}
