/*
 * A context whose elements are looked up by typed keys; get returns the element of the key's type.
 */
package continuations;

public interface CoroutineContext {
    <E> E get(Key<E> key);

    interface Key<E> {
    }
}
