package base;

import functions.Function0;

/**
 * A {@link Lazy} made from an initializer.
 */
public class SynchronizedLazyImpl<T> implements Lazy {
    public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask) {
    }
}
