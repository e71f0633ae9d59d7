// Stand-in for RollingTextView (com.github.YvesCheung:RollingText): Strategy.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    /**
     * An empty marker with no behaviour.
     */
    private static final CharOrderStrategy NORMAL = new CharOrderStrategy() {
    };

    private Strategy() {
    }

    public static CharOrderStrategy NormalAnimation() {
        return NORMAL;
    }
}
