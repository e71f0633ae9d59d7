/*
 * Marker interface that declares no methods.
 */
package reflect;

public interface KClass {
}
