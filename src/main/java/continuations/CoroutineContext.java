package continuations;

/**
 * A set of elements looked up by key.
 */
public interface CoroutineContext {
    <E> E get(Key<E> key);

    interface Key<E> {
    }
}
