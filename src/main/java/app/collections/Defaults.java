/*
 * Shared empty KeyedLongArray with zero-length keys and values and a size of 0.
 */
package app.collections;

public class Defaults {
    public static final KeyedLongArray EMPTY = new KeyedLongArray(new long[0], new Object[0], 0);
}
