package views;

import android.view.View;

/**
 * Told when a view is recycled or leaves its window.
 */
public interface ViewStateListener {
    void onViewRecycled(View view);

    void onViewDetachedFromWindow(View view);
}
