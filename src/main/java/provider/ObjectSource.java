/*
 * Supplies an untyped object through get.
 */
package provider;

public interface ObjectSource {
    Object get();
}
