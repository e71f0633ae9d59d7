package coroutines;

/**
 * A task that hands a computation's state on; the state is a value or a {@link CompletedExceptionally}.
 */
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
