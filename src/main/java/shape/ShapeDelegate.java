/*
 * Marker interface that declares no methods.
 */
package shape;

public interface ShapeDelegate {
}
