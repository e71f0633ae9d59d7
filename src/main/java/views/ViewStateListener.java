/*
 * Notified when a view is recycled or detached from its window.
 */
package views;

import android.view.View;

public interface ViewStateListener {
    void onViewRecycled(View view);

    void onViewDetachedFromWindow(View view);
}
