/*
 * Continuation that forwards its context and resumed results, unchanged, to a wrapped
 * continuation; continuation must be set before either call.
 */
package dispatcher;

import continuations.Continuation;
import continuations.CoroutineContext;

public class DispatchedContinuation implements Continuation {
    public Continuation continuation;
    public Object countOrElement;

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
