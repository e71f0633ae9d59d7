/*
 * Holds a task's pending state. takeState reads the state and clears it so it is consumed once.
 * The two getters separate a CompletedExceptionally cause from a successful value.
 */
package coroutines;

public class DispatchedTask {
    public Object state;

    public Object takeState() {
        Object taken = state;
        state = null;
        return taken;
    }

    public Throwable getExceptionalResult(Object state) {
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }
}
