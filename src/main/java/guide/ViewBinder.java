/*
 * Called after a guide page's tip layout is inflated, with the inflated view and its bubble.
 */
package guide;

import android.view.View;

import app.guide.GuideBubble;

public interface ViewBinder {
    void onLayoutInflated(View view, GuideBubble bubble);
}
