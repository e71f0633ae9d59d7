/*
 * Marker interface that declares no methods.
 */
package unlock;

public interface UnlockHelper {
}
