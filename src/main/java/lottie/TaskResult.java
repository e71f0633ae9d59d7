/*
 * Holds a task's outcome as a value field and an exception field.
 */
package lottie;

public class TaskResult {
    public Object value;
    public Throwable exception;
}
