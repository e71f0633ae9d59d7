package executor;

/**
 * Runs background work of the constraint trackers.
 */
public interface TaskExecutor {
}
