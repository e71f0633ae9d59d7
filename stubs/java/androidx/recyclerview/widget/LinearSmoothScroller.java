// Stand-in for androidx.recyclerview:recyclerview (LinearSmoothScroller).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    private static final float MILLISECONDS_PER_INCH = 25f;

    /**
     * Ignores the context; the library reads display metrics from it.
     */
    public LinearSmoothScroller(Context context) {
    }

    /** Milliseconds taken to scroll one pixel. */
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    @Override
    float msPerPixel(DisplayMetrics displayMetrics) {
        return calculateSpeedPerPixel(displayMetrics);
    }
}
