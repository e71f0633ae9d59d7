package store;

/**
 * A pool of reusable objects: {@link #acquire()} gives one or null, {@link #release} returns one.
 */
public interface ListStore {
    Object acquire();

    boolean release(Object instance);
}
