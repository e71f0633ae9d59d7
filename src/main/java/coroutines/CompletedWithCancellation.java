package coroutines;

import functions.Function1;

/**
 * A result together with what to run if it arrives after a cancellation.
 */
public class CompletedWithCancellation {
    public CompletedWithCancellation(Object result, Function1 onCancellation) {
    }
}
