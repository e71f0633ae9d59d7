/*
 * Extends ConstraintWidget with two four-slot ChainHead arrays, one horizontal and one vertical,
 * each with its own int size field.
 */
package widgets;

public class ConstraintWidgetContainer extends ConstraintWidget {
    public ChainHead[] mHorizontalChainsArray = new ChainHead[4];
    public ChainHead[] mVerticalChainsArray = new ChainHead[4];
    public int mHorizontalChainsSize;
    public int mVerticalChainsSize;
}
