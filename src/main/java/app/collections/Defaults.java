package app.collections;

public class Defaults {
    /** The empty thread table a lookup starts from. */
    public static final KeyedLongArray EMPTY = new KeyedLongArray(new long[0], new Object[0], 0);
}
