package unlock;

/**
 * Version-specific view operations.
 */
public interface UnlockHelper {
}
