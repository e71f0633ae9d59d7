/*
 * An ArrayList with a read-only flag; once isReadOnly is set, checkIsMutable throws
 * UnsupportedOperationException.
 */
package builders;

import java.util.ArrayList;

public class ListBuilder<E> extends ArrayList<E> {
    public ListBuilder<E> backing;
    public boolean isReadOnly;

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
