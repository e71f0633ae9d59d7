package async;

import functions.Function1;

/**
 * A result and what to run with the cause if it arrives after a cancellation.
 */
public class CancellableResult {
    public Function1 onCancellation;
}
