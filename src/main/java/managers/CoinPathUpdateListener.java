/*
 * Moves a coin view along a measured path on each animation frame. The animator's float value is
 * used as the distance along the path.
 */
package managers;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;
import android.widget.ImageView;

public class CoinPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PathMeasure pathMeasure;
    public final ImageView coin;
    /**
     * A reused x, y buffer, so no array is allocated per frame.
     */
    public final float[] position = new float[2];

    public CoinPathUpdateListener(PathMeasure pathMeasure, ImageView coin) {
        this.pathMeasure = pathMeasure;
        this.coin = coin;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float or the cast fails, and no tangent is requested.
        pathMeasure.getPosTan((Float) animation.getAnimatedValue(), position, null);
        coin.setTranslationX(position[0]);
        coin.setTranslationY(position[1]);
    }
}
