/*
 * An object pool: acquire takes an instance, and release returns one with a boolean answer.
 */
package objectpool;

public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
