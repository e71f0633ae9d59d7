/*
 * Callback interface that exposes a coroutine context and a single resumeWith entry point for
 * results.
 */
package continuations;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
