package app.pool;

import android.util.Log;

import objectpool.Pool;
import objectpool.SimplePool;

/**
 * Provides a factory for pools of objects whose {@link Poolable} state tracks whether they are in the pool.
 */
public final class FactoryPools {
    /**
     * One shared instance can serve every element type because it never touches the object.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Returns a {@link Pool} with the given size that will use the given factory to allocate
     * new objects as necessary.
     *
     * <p> Any object retrieved from this pool will have the in-pool flag of its
     * {@link Poolable} state cleared. No other existing state of the {@link Poolable} will be reset.
     *
     * @param size    The total number of items allowed to be in the pool at one time.
     * @param factory The factory to use to allocate new instances.
     * @param <T>     The type of object the pools will contain.
     */
    public static <T extends Poolable> Pool<T> create(int size, PoolFactory<T> factory) {
        // size bounds how many idle objects the backing pool keeps. acquire still works past that
        // by calling the factory.
        Pool<T> pool = new SimplePool<T>(size);
        // The unchecked cast holds because NO_OP_RESETTER ignores its argument whatever T is.
        @SuppressWarnings("unchecked")
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new BoundedPool<>(pool, factory, resetter);
    }

    /**
     * An interface for performing some reset operation on an object before it is returned to the
     * pool.
     */
    public interface Resetter<T> {
        /**
         * Resets the object such that it may be used again and returned in the result of a
         * subsequent call to {@link Pool#acquire()}.
         *
         * @param object
         *         The object to reset.
         */
        void reset(T object);
    }

    /**
     * getPoolState must return a PoolState.Editor; BoundedPool casts it, and any other kind throws
     * ClassCastException.
     */
    public interface Poolable {
        PoolState getPoolState();
    }

    /**
     * Wraps a plain pool, adding factory fallback, the in-pool flag and a reset on release.
     */
    public static final class BoundedPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final PoolFactory<T> factory;
        public final Resetter<T> resetter;

        public BoundedPool(Pool<T> pool, PoolFactory<T> factory,
                    Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool falls back to the factory, so acquire returns null only if create
            // does. The log line is built only when verbose logging is on.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                PoolState.Editor editor = (PoolState.Editor) ((Poolable) result).getPoolState();
                editor.inPool = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The flag is set and reset runs before handing over. Both still happen when the
            // backing pool refuses the instance and release returns false.
            if (instance instanceof Poolable) {
                PoolState.Editor editor = (PoolState.Editor) ((Poolable) instance).getPoolState();
                editor.inPool = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public interface PoolFactory<T> {
        /**
         * Returns a new object of type T.
         */
        T create();
    }
}
