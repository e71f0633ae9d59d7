// Stand-in for androidx.recyclerview:recyclerview (LinearLayoutManager).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;
    private boolean mReverseLayout;
    private boolean mStackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        mReverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        relayout();
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
        relayout();
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        relayout();
    }

    public int findLastCompletelyVisibleItemPosition() {
        RecyclerView rv = mRecyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            View child = rv.getChildAt(i);
            // Tests the child's bare bounds, without margins or decoration insets. The library
            // instead checks the decorated bounds, margins included, against the padded edges.
            boolean inside = mOrientation == VERTICAL
                    ? child.getTop() >= rv.getPaddingTop() && child.getBottom() <= rv.getHeight() - rv.getPaddingBottom()
                    : child.getLeft() >= rv.getPaddingLeft() && child.getRight() <= rv.getWidth() - rv.getPaddingRight();
            if (inside) {
                return rv.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    int orientation() {
        return mOrientation;
    }

    @Override
    boolean reversed() {
        return mReverseLayout;
    }

    @Override
    boolean alignEnd() {
        // As in the library: reversed rows, or rows stacked from the end, but not both, hug the end.
        return mReverseLayout ^ mStackFromEnd;
    }
}
