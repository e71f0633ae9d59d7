/*
 * Handler for uncaught coroutine exceptions, stored in a context under the shared Key.INSTANCE.
 */
package coroutines;

import continuations.CoroutineContext;

public interface CoroutineExceptionHandler {
    void handleException(CoroutineContext context, Throwable exception);

    final class Key implements CoroutineContext.Key<CoroutineExceptionHandler> {
        public static final Key INSTANCE = new Key();
    }
}
