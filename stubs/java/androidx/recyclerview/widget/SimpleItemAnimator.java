// Stand-in for androidx.recyclerview:recyclerview (SimpleItemAnimator).
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    /**
     * Empty here; the library keeps this flag to turn change animations on or off.
     */
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
    }
}
