/*
 * Marks a Provider of T under its own type and adds no methods.
 */
package inject;

public interface Factory<T> extends Provider<T> {
}
