/*
 * A source of T values, each obtained by calling get with no arguments.
 */
package inject;

public interface Provider<T> {
    T get();
}
