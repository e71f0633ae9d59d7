/*
 * A fixed-capacity stack of reusable objects. acquire pops the most recently released object, or
 * returns null when the pool is empty. release pushes an object back unless the pool is full, and
 * returns false in that case.
 */
package collection;

import store.ListStore;

public class ValuePool implements ListStore {
    public final Object[] pool;
    public int poolSize;

    public ValuePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @Override
    public Object acquire() {
        if (poolSize == 0) {
            return null;
        }
        int last = --poolSize;
        Object instance = pool[last];
        pool[last] = null;
        return instance;
    }

    @Override
    public boolean release(Object instance) {
        // This linear check rejects a double release, which would otherwise let two callers
        // acquire the same instance.
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (poolSize < pool.length) {
            pool[poolSize++] = instance;
            return true;
        }
        return false;
    }
}
