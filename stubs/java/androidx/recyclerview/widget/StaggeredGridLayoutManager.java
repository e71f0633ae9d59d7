// Stand-in for androidx.recyclerview:recyclerview (StaggeredGridLayoutManager); rows are one span wide.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    private int mOrientation;

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    int orientation() {
        return mOrientation;
    }
}
