/*
 * An empty class with no fields or methods.
 */
package runtime;

public class SyncStateManager {
}
