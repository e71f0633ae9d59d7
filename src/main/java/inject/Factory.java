package inject;

/**
 * A {@link Provider} that makes a new instance on each request.
 */
public interface Factory<T> extends Provider<T> {
}
