package async;

import functions.Function1;

/**
 * A result and what to run with the cause if it arrives after a cancellation.
 */
public class CancellableResult {
    public final Object result;
    public final Function1 onCancellation;

    public CancellableResult(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
