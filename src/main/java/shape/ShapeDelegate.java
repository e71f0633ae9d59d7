package shape;

/**
 * Draws a card's rounded background and shadow.
 */
public interface ShapeDelegate {
}
