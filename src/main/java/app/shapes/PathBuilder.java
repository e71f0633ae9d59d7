/*
 * Wraps one reusable android Path. startAt clears it and moves to a point, then lineTo and addArc
 * extend it.
 */
package app.shapes;

import android.graphics.Path;
import android.graphics.RectF;

public class PathBuilder {
    public final Path path = new Path();

    public void startAt(float x, float y, float startShadowAngle, float endShadowAngle) {
        path.reset();
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        // forceMoveTo is false, so the arc joins the current point with a straight line instead of
        // starting a new contour.
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
    }
}
