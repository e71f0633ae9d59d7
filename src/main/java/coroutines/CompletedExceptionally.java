package coroutines;

/**
 * The state of a computation that ended with {@code cause}.
 */
public class CompletedExceptionally {
    public final Throwable cause;
    public final boolean handled;

    public CompletedExceptionally(Throwable cause, boolean handled, int mask) {
        this.cause = cause;
        this.handled = handled;
    }
}
