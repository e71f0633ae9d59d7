/*
 * Empty executor interface that declares no methods to implement.
 */
package executor;

public interface TaskExecutor {
}
