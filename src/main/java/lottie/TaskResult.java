package lottie;

/**
 * A value or the exception that kept it from being made.
 */
public class TaskResult {
    public final Object value;
    public final Throwable exception;

    public TaskResult(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
