package coroutines;

/**
 * The state of a computation that ended with {@code cause}.
 */
public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause, boolean handled, int mask) {
        this.cause = cause;
    }
}
