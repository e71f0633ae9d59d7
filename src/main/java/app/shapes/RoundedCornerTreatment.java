/*
 * Builds one corner as a circular arc whose radius is size scaled by interpolation.
 */
package app.shapes;

import corner.CornerShape;

public class RoundedCornerTreatment extends CornerShape {
    @Override
    public void buildCornerPath(PathBuilder path, float angle, float interpolation, float size) {
        // Size 16 with interpolation 0.5 gives radius 8, an arc inside a 16-by-16 box.
        float radius = size * interpolation;
        path.startAt(0, radius, 180f, 180f - angle);
        path.addArc(0, 0, 2 * radius, 2 * radius, 180f, angle);
    }
}
