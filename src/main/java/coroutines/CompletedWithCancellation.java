package coroutines;

import functions.Function1;

/**
 * A result together with what to run if it arrives after a cancellation.
 */
public class CompletedWithCancellation {
    public final Object result;
    public final Function1 onCancellation;

    public CompletedWithCancellation(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
