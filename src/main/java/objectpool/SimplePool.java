/*
 * A fixed-capacity stack of reusable objects. acquire pops the most recently released one, and
 * release pushes and refuses when full.
 */
package objectpool;

public class SimplePool<T> implements Pool<T> {
    public final Object[] pool;
    public int poolSize;

    public SimplePool(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        // An empty pool gives null, so the caller must create an instance itself.
        if (poolSize == 0) {
            return null;
        }
        poolSize--;
        T instance = (T) pool[poolSize];
        // Clears the slot so the pool keeps no reference to a handed-out object.
        pool[poolSize] = null;
        return instance;
    }

    @Override
    public boolean release(T instance) {
        if (poolSize == pool.length) {
            // A full pool rejects the instance with false, e.g. capacity 2 holding 2.
            return false;
        }
        pool[poolSize++] = instance;
        return true;
    }
}
