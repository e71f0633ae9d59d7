/*
 * An empty class with no fields, used as the type of a shape model.
 */
package app.shapes;

public class ShapeAppearanceModel {
}
