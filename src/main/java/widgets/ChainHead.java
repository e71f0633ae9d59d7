/*
 * A plain record of one chain of widgets in one orientation: its end widgets, visible and
 * match-constraint widgets, counts, totals and weight flags. It holds no logic, and its fields
 * stay null, zero or false until set.
 */
package widgets;

import java.util.ArrayList;

public class ChainHead {
    public ConstraintWidget mFirst;
    public ConstraintWidget mLast;
    public ConstraintWidget mHead;
    public ConstraintWidget mFirstVisibleWidget;
    public ConstraintWidget mLastVisibleWidget;
    public ConstraintWidget mFirstMatchConstraintWidget;
    public ConstraintWidget mLastMatchConstraintWidget;
    public ArrayList<ConstraintWidget> mWeightedMatchConstraintsWidgets;
    public int mOrientation;
    public boolean mIsRtl;
    public boolean mDefined;
    public int mWidgetsCount;
    public int mWidgetsMatchCount;
    public int mVisibleWidgets;
    public int mTotalSize;
    public int mTotalMargins;
    public float mTotalWeight;
    public boolean mHasUndefinedWeights;
    public boolean mHasDefinedWeights;
    public boolean mHasComplexMatchWeights;
}
