/*
 * A layout widget with four anchors, per-orientation behaviour, weight and chain links, a size,
 * chain styles and biases.
 */
package widgets;

/** Anchors left, right, top, bottom; the per-orientation arrays are 0 horizontal, 1 vertical. */
public class ConstraintWidget {
    /**
     * Each anchor is built with this widget as owner, so every anchor's mOwner is this widget.
     */
    public final ConstraintAnchor[] mListAnchors = {
            new ConstraintAnchor(this), new ConstraintAnchor(this), new ConstraintAnchor(this), new ConstraintAnchor(this)
    };
    public final int[] mListDimensionBehaviors = new int[2];
    public final int[] mResolvedMatchConstraintDefault = new int[2];
    public final float[] mWeight = {-1.0f, -1.0f};
    public final boolean[] mIsInBarrier = new boolean[2];
    /**
     * Per-orientation links to the next widget, index 0 horizontal and 1 vertical.
     */
    public final ConstraintWidget[] mNextChainWidget = new ConstraintWidget[2];
    public final ConstraintWidget[] mListNextMatchConstraintsWidget = new ConstraintWidget[2];
    public int mVisibility;
    public int mWidth;
    public int mHeight;
    public int mHorizontalChainStyle;
    public int mVerticalChainStyle;
    public float mHorizontalBiasPercent = 0.5f;
    public float mVerticalBiasPercent = 0.5f;

    public int getDimensionBehaviour(int orientation) {
        // orientation must be 0 or 1; any other value makes the array index throw.
        return mListDimensionBehaviors[orientation];
    }

    public int getWidth() {
        // When mVisibility is 8 the width reads as 0 whatever mWidth holds, e.g. 120 becomes 0.
        return mVisibility == 8 ? 0 : mWidth;
    }

    public int getHeight() {
        // Same rule as getWidth: mVisibility 8 makes the height read 0.
        return mVisibility == 8 ? 0 : mHeight;
    }
}
