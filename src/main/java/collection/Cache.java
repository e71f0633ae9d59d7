package collection;

import java.util.HashMap;

/**
 * Values kept by key.
 */
public class Cache<K, V> extends HashMap<K, V> {
}
