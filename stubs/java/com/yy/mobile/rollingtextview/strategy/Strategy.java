// Stand-in for RollingTextView (com.github.YvesCheung:RollingText): Strategy.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    private static final CharOrderStrategy NORMAL = new CharOrderStrategy() {
    };

    private Strategy() {
    }

    /** Each changed character rolls straight from the old one to the new one. */
    public static CharOrderStrategy NormalAnimation() {
        return NORMAL;
    }
}
