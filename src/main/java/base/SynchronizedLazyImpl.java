package base;

import functions.Function0;

/**
 * A {@link Lazy} whose initializer runs once, under a lock.
 */
public class SynchronizedLazyImpl<T> implements Lazy {
    public static final Object UNINITIALIZED = new Object();

    public Function0 initializer;
    public volatile Object value = UNINITIALIZED;
    public final Object lock;

    public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask) {
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public Object getValue() {
        synchronized (lock) {
            if (value == UNINITIALIZED) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
