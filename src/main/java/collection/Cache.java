/*
 * A HashMap under another name, adding no members of its own.
 */
package collection;

import java.util.HashMap;

public class Cache<K, V> extends HashMap<K, V> {
}
