/*
 * A pool-like store of untyped objects with acquire and release.
 */
package store;

public interface ListStore {
    Object acquire();

    boolean release(Object instance);
}
