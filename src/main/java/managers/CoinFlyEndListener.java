/*
 * Cleans up after a coin animation. When the animation ends, the coin view is taken out of its
 * parent and an optional callback runs.
 */
package managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CoinFlyEndListener extends AnimatorListenerAdapter {
    public final ViewGroup parent;
    public final ImageView coin;
    public final Runnable onEnd;

    public CoinFlyEndListener(ViewGroup parent, ImageView coin, Runnable onEnd) {
        this.parent = parent;
        this.coin = coin;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view is removed first, so the callback runs after the coin is gone.
        parent.removeView(coin);
        // onEnd may be null, and then nothing more happens.
        if (onEnd != null) {
            onEnd.run();
        }
    }
}
