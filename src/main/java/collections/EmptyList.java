/*
 * An immutable list that is always empty: size is 0 and every get throws
 * IndexOutOfBoundsException, so the single INSTANCE can be shared.
 */
package collections;

import java.util.AbstractList;

public class EmptyList extends AbstractList<Object> {
    public static final EmptyList INSTANCE = new EmptyList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
