/*
 * An interceptor wraps a continuation in another one; Key.INSTANCE is the shared key used to find
 * the interceptor in a context.
 */
package continuations;

public interface ContinuationInterceptor {
    Continuation interceptContinuation(Continuation continuation);

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }
}
