/*
 * A vertical LinearLayoutManager whose smooth scrolls run at an adjustable speed.
 * calculateSpeedPerPixel returns milliseconds per pixel as speedFactor divided by densityDpi. For
 * example, the default 2050 on a 420 dpi screen gives about 4.9 ms per pixel, so a 1000-pixel
 * scroll takes roughly 4.9 seconds.
 */
package app.feature.client.main.ui.home.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    // milliseconds needed to scroll one inch
    public float speedFactor = 2050f;

    public SmoothLinearLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call, so a changed speedFactor applies from the next
        // scroll on.
        final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return speedFactor / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public SmoothLinearLayoutManager(Context context, float speedFactor) {
        super(context, RecyclerView.VERTICAL, false);
        this.speedFactor = speedFactor;
    }
}
