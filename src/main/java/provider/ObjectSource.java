package provider;

/**
 * Supplies an object on request.
 */
public interface ObjectSource {
    Object get();
}
