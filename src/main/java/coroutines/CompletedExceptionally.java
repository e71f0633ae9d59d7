/*
 * Holds the cause of an exceptional completion; cause is the only argument the constructor keeps.
 */
package coroutines;

public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause, boolean handled, int mask) {
        this.cause = cause;
    }
}
