package async;

/**
 * Restores a thread's context when an undispatched resume ends.
 */
public class ContextGuard {
}
