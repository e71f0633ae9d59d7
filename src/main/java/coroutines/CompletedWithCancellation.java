/*
 * Marks a result delivered together with a cancellation handler; the constructor keeps no state.
 */
package coroutines;

import functions.Function1;

public class CompletedWithCancellation {
    public CompletedWithCancellation(Object result, Function1 onCancellation) {
    }
}
