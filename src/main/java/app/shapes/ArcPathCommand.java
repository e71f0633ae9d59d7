package app.shapes;

import corner.CornerShape;

/**
 * Corner that is cut off by a straight line from the start of the corner to its end.
 */
public class ArcPathCommand extends CornerShape {
    @Override
    public void buildCornerPath(PathBuilder relativeConstraintWidget, float angleInRadians, float arcLength, float path) {
        relativeConstraintWidget.startAt(0, (path)*(arcLength), 180f, 180f-angleInRadians);
        float x = (float) (Math.sin(Math.toRadians(angleInRadians))*(path)*(arcLength));
        float y = (float) (Math.sin(Math.toRadians(90f-angleInRadians))*(path)*(arcLength));
        relativeConstraintWidget.lineTo(x, y);
    }
}
