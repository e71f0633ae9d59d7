/*
 * Mutable card shape settings and bounds.
 */
package shape;

import android.graphics.Rect;

public class ShapeState {
    public float cornerRadius;
    public float padding;
    public boolean paddingEnabled;
    public boolean overlapPrevented;
    public final Rect bounds = new Rect();

    public void updateBounds(Rect newBounds) {
        if (newBounds != null) {
            // Copies the values, so the caller's Rect can be reused, and a null argument is
            // ignored.
            bounds.set(newBounds);
        }
    }
}
