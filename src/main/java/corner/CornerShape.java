package corner;

import app.shapes.PathBuilder;

/**
 * Draws one corner of a shape into a path: the corner's angle, how far the corner is
 * interpolated (0 to 1) and its size.
 */
public class CornerShape {
    public void buildCornerPath(PathBuilder path, float angle, float interpolation, float size) {
    }
}
