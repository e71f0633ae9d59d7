/*
 * Describes one area to highlight in a guide: a view, its shape, corner radius, padding and tap
 * options. getRect maps the view's drawing bounds into the container's coordinates, then grows
 * them by padding on every side.
 */
package guide;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class Highlight {
    public enum Shape {
        RECTANGLE,
        ROUND_RECTANGLE
    }

    public final View view;
    public final Shape shape;
    /** Corner radius in pixels (ROUND_RECTANGLE). */
    public final int round;
    /** Pixels the hole reaches beyond the view on each side. */
    public final int padding;
    public final HighlightOptions options;

    public Highlight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public static Rect getRectInView(View container, View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        ((ViewGroup) container).offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    public RectF getRect(View container) {
        RectF rect = new RectF(getRectInView(container, view));
        // A negative inset expands the rect: padding 8 turns (10,10,50,30) into (2,2,58,38).
        rect.inset(-padding, -padding);
        return rect;
    }
}
