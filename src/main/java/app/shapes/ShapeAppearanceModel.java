package app.shapes;

/**
 * How a shape's corners and edges are drawn; the drawables here keep it and pass it on.
 */
public class ShapeAppearanceModel {
}
