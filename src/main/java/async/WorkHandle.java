/*
 * Reports whether a unit of work is active and why it was cancelled; Key is the singleton that
 * finds it in a CoroutineContext.
 */
package async;

import continuations.CoroutineContext;

import java.util.concurrent.CancellationException;

public interface WorkHandle {
    boolean isActive();

    CancellationException getCancellationException();

    final class Key implements CoroutineContext.Key<WorkHandle> {
        public static final Key INSTANCE = new Key();
    }
}
