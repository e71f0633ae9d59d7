/*
 * An empty class with no fields or methods.
 */
package async;

public class ContextGuard {
}
