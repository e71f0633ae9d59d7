package anim;

import android.animation.ValueAnimator;

import app.feature.client.main.ui.home.widget.TabAnimView;

/** Moves the tab's bubble to the animated offset and redraws it. */
public class BounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabAnimView view;

    public BounceUpdateListener(TabAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.animOffset = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }
}
