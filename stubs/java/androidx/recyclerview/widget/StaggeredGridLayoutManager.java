// Stand-in for androidx.recyclerview:recyclerview (StaggeredGridLayoutManager); rows are laid out
// one span wide.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    private final int mOrientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    int orientation() {
        return mOrientation;
    }
}
