/*
 * Animator listener that ignores the fragment passed to it and does nothing when the animation
 * ends.
 */
package app.redeem;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import g.f.c.n.ui.p.SettleFragment;

public class SettleAnimatorListener extends AnimatorListenerAdapter {

    public SettleAnimatorListener(SettleFragment fragment) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
