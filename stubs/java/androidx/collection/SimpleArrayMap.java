// Stand-in for androidx.collection:collection (SimpleArrayMap).
package androidx.collection;

import java.util.ArrayList;

public class SimpleArrayMap<K, V> {
    private final ArrayList<K> mKeys;
    private final ArrayList<V> mValues;

    public SimpleArrayMap(int capacity) {
        mKeys = new ArrayList<>(capacity);
        mValues = new ArrayList<>(capacity);
    }

    /**
     * Keeps keys in insertion order and finds them by linear search. The library sorts entries by
     * key hash, so keyAt order differs here.
     */
    public V put(K key, V value) {
        int index = mKeys.indexOf(key);
        if (index >= 0) {
            return mValues.set(index, value);
        }
        mKeys.add(key);
        mValues.add(value);
        return null;
    }

    public int size() {
        return mKeys.size();
    }

    public K keyAt(int index) {
        return mKeys.get(index);
    }

    public V valueAt(int index) {
        return mValues.get(index);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < mKeys.size(); i++) {
            if (i > 0) {
                out.append(", ");
            }
            out.append(mKeys.get(i)).append('=').append(mValues.get(i));
        }
        return out.append('}').toString();
    }
}
