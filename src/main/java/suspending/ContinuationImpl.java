/*
 * A Continuation whose context and intercepted continuation are public fields set by the caller.
 */
package suspending;

import continuations.Continuation;
import continuations.CoroutineContext;

public class ContinuationImpl implements Continuation {
    public CoroutineContext context;
    public Continuation intercepted;

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
