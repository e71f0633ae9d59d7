package guide;

import android.view.View;

import app.guide.GuideBubble;

/**
 * Fills a guide page's tip layout once it is inflated.
 */
public interface ViewBinder {
    void onLayoutInflated(View view, GuideBubble bubble);
}
