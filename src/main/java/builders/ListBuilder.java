package builders;

import java.util.ArrayList;

/**
 * A list that can be made read-only once built; a sub-list view keeps its {@code backing} list.
 */
public class ListBuilder<E> extends ArrayList<E> {
    public ListBuilder<E> backing;
    public boolean isReadOnly;

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
