// Stand-in for Lottie (com.airbnb.android:lottie): LottieAnimationView. It does not render animations.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRepeatCount(int count) {
    }

    public void setAnimation(String assetName) {
    }

    public void playAnimation() {
    }
}
