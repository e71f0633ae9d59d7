package app.collections;

/** Keys are sorted; only the first {@code size} entries are in use. */
public class KeyedLongArray {
    public final long[] keys;
    public final Object[] values;
    public final int size;

    public KeyedLongArray(long[] keys, Object[] values, int size) {
        this.keys = keys;
        this.values = values;
        this.size = size;
    }
}
