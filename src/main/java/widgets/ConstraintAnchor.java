/*
 * One connection point on a widget, tied to its owner and carrying its own solver variable.
 */
package widgets;

import solver.SolverVariable;

public class ConstraintAnchor {
    public final ConstraintWidget mOwner;
    public ConstraintAnchor mTarget;
    public int mMargin;
    public final SolverVariable mSolverVariable = new SolverVariable();

    public ConstraintAnchor(ConstraintWidget owner) {
        mOwner = owner;
    }

    public int getMargin() {
        // An unconnected anchor reports margin 0 whatever mMargin holds, e.g. 16 with no target
        // gives 0.
        return mTarget == null ? 0 : mMargin;
    }
}
