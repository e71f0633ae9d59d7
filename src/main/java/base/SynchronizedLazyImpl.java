/*
 * Implements Lazy, but its constructor keeps none of its arguments.
 */
package base;

import functions.Function0;

public class SynchronizedLazyImpl<T> implements Lazy {
    public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask) {
    }
}
