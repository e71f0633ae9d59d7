package lottie;

/**
 * A value or the exception that kept it from being made.
 */
public class TaskResult {
    public Object value;
    public Throwable exception;
}
