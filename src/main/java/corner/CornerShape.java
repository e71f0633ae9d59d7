package corner;

import app.shapes.PathBuilder;

/** Draws one corner of a shape into a path; interpolation runs from 0 to 1. */
public class CornerShape {
    public void buildCornerPath(PathBuilder path, float angle, float interpolation, float size) {
    }
}
