/*
 * A LinkedHashMap that can also report a key's position in insertion order, found by a linear
 * scan, or -1 when the key is absent.
 */
package collection;

import java.util.LinkedHashMap;

public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
    public int indexOfKey(Object key) {
        int index = 0;
        for (K k : keySet()) {
            if (k == null ? key == null : k.equals(key)) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
