/*
 * Animator update listener that copies each animated value into a TabAnimView's animOffset and
 * invalidates the view so it redraws at that offset.
 */
package anim;

import android.animation.ValueAnimator;

import app.feature.client.main.ui.home.widget.TabAnimView;

public class BounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabAnimView view;

    public BounceUpdateListener(TabAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast throws.
        view.animOffset = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }
}
