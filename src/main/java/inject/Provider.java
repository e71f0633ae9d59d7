package inject;

/**
 * Supplies an instance on request.
 */
public interface Provider<T> {
    T get();
}
