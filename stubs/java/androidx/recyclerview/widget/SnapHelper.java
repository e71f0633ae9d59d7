// Stand-in for androidx.recyclerview:recyclerview (SnapHelper).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class SnapHelper {
    private RecyclerView mRecyclerView;
    private boolean mScrolled;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                mScrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                mScrolled = true;
            }
        }
    };

    /**
     * Unlike the library, this installs no fling listener and does not snap right after attaching,
     * so snapping happens only when a scroll comes to rest.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mScrollListener);
        }
    }

    /**
     * The library leaves this method abstract; here it picks the child whose center lies nearest
     * the padded center of the list.
     */
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        RecyclerView rv = layoutManager.mRecyclerView;
        if (rv == null) {
            return null;
        }
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int distance = Math.abs(offsetFromCenter(rv, layoutManager, child));
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    private static int offsetFromCenter(RecyclerView rv, RecyclerView.LayoutManager layoutManager, View child) {
        if (layoutManager.orientation() == RecyclerView.VERTICAL) {
            int center = rv.getPaddingTop() + (rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()) / 2;
            return (child.getTop() + child.getBottom()) / 2 - center;
        }
        int center = rv.getPaddingLeft() + (rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()) / 2;
        return (child.getLeft() + child.getRight()) / 2 - center;
    }

    private void snapToTargetExistingView() {
        RecyclerView rv = mRecyclerView;
        RecyclerView.LayoutManager layoutManager = rv == null ? null : rv.getLayoutManager();
        View snap = layoutManager == null ? null : findSnapView(layoutManager);
        if (snap == null) {
            return;
        }
        int distance = offsetFromCenter(rv, layoutManager, snap);
        if (distance != 0) {
            rv.scrollByInternal(distance);
        }
    }
}
