// Stand-in for androidx.recyclerview:recyclerview (RecyclerView and its nested types).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final int MAX_CACHED = 2;
    private static final int MAX_POOLED = 5;

    Adapter mAdapter;
    LayoutManager mLayout;
    private ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    private final State mState = new State();
    private final ArrayList<ViewHolder> mCached = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
    private final Rect mTmpRect = new Rect();

    // Layout anchor, in visual order: the first laid out row and its offset from the start edge.
    private int mAnchor;
    private int mAnchorOffset;
    private boolean mAnchored;
    private int mPendingPosition = NO_POSITION;
    private boolean mInLayout;
    private int mStartEdge;
    private int mEndEdge;
    private int mFirstVisual = -1;
    private int mLastVisual = -1;
    private int mFirstStart;
    private int mReportedFirst = -1;
    private int mReportedLast = -1;
    private int mLastEnd;

    private int mScrollState = SCROLL_STATE_IDLE;
    private SmoothScroller mSmoothScroller;
    private OnItemTouchListener mActiveItemTouch;
    private float mDownTouch;
    private float mLastTouch;
    private final int mTouchSlop;

    private final Runnable mSmoothStep = new Runnable() {
        @Override
        public void run() {
            stepSmoothScroll();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        stopScroll();
        if (mAdapter != null) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                mAdapter.onViewDetachedFromWindow(holderOf(getChildAt(i)));
            }
            removeAllViews();
            for (ViewHolder holder : mCached) {
                mAdapter.onViewRecycled(holder);
            }
            mAdapter.mRecyclerViews.remove(this);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mCached.clear();
        mPool.clear();
        mAdapter = adapter;
        mAnchored = false;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        stopScroll();
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            // The layout is attached without a check; the library throws IllegalArgumentException
            // when the LayoutManager is already attached to another RecyclerView.
            layout.mRecyclerView = this;
        }
        mAnchored = false;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    /**
     * The animator is only stored: this stub never runs item animations, while the library's
     * ItemAnimator animates adds, removes, moves and changes.
     */
    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.add(listener);
    }

    public int getScrollState() {
        return mScrollState;
    }

    /**
     * The position is kept by the view itself and clamped into range at the next layout; the
     * library hands it to the LayoutManager's scrollToPosition.
     */
    public void scrollToPosition(int position) {
        stopScroll();
        mPendingPosition = position;
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    public void stopScroll() {
        if (mSmoothScroller != null) {
            mSmoothScroller.mRunning = false;
            mSmoothScroller = null;
            removeCallbacks(mSmoothStep);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout != null) {
            scrollByInternal(mLayout.orientation() == VERTICAL ? y : x);
        }
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = holderOf(getChildAt(i));
            if (holder != null && holder.mPosition == position) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = holderOf(child);
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mLayout != null && mLayout.orientation() == VERTICAL && canScroll(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mLayout != null && mLayout.orientation() == HORIZONTAL && canScroll(direction);
    }

    private boolean canScroll(int direction) {
        if (mFirstVisual < 0 || mAdapter == null) {
            return false;
        }
        if (direction > 0) {
            return mLastVisual < mAdapter.getItemCount() - 1 || mLastEnd > mEndEdge;
        }
        return mFirstVisual > 0 || mFirstStart < mStartEdge;
    }

    void onAdapterChanged(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            markForBind(holderOf(getChildAt(i)), position);
        }
        for (ViewHolder holder : mCached) {
            markForBind(holder, position);
        }
        if (mInLayout) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        } else {
            requestLayout();
        }
    }

    private static void markForBind(ViewHolder holder, int position) {
        if (holder != null && (position == NO_POSITION || holder.mPosition == position)) {
            holder.mNeedsBind = true;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mAdapter == null || mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean vertical = mLayout.orientation() == VERTICAL;
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
            return;
        }
        int[] extent = fill(widthSpec, heightSpec);
        int main = resolve(vertical ? heightSpec : widthSpec, extent[0]);
        int cross = resolve(vertical ? widthSpec : heightSpec, extent[1]);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    private static int resolve(int spec, int content) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, content);
            default:
                return content;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        fill(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        // A layout that changes the visible range is reported as a scroll by 0.
        if (mReportedFirst != mFirstVisual || mReportedLast != mLastVisual) {
            mReportedFirst = mFirstVisual;
            mReportedLast = mLastVisual;
            dispatchOnScrolled(0, 0);
        }
    }

    @Override
    public void requestLayout() {
        // Binding and measuring rows during a layout pass must not start another one.
        if (!mInLayout) {
            super.requestLayout();
        }
    }

    /** Lays out the rows that fit; returns the used main and cross extents, padding included. */
    private int[] fill(int widthSpec, int heightSpec) {
        mInLayout = true;
        try {
            return fillRows(widthSpec, heightSpec);
        } finally {
            mInLayout = false;
        }
    }

    private int[] fillRows(int widthSpec, int heightSpec) {
        boolean vertical = mLayout.orientation() == VERTICAL;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int start = vertical ? getPaddingTop() : getPaddingLeft();
        boolean bounded = MeasureSpec.getMode(mainSpec) != MeasureSpec.UNSPECIFIED;
        int end = bounded ? MeasureSpec.getSize(mainSpec) - (mainPadding - start) : Integer.MAX_VALUE;
        mStartEdge = start;
        mEndEdge = end;

        ArrayList<ViewHolder> scrap = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            scrap.add(holderOf(getChildAt(i)));
        }
        ArrayList<ViewHolder> detached = new ArrayList<>(scrap);
        detachAllViewsFromParent();

        int count = mAdapter.getItemCount();
        ArrayList<Row> rows = new ArrayList<>();
        if (count > 0) {
            if (mPendingPosition != NO_POSITION) {
                mAnchor = toVisual(Math.max(0, Math.min(mPendingPosition, count - 1)), count);
                mAnchorOffset = 0;
                mAnchored = true;
                mPendingPosition = NO_POSITION;
            } else if (!mAnchored || !bounded) {
                mAnchor = mLayout.alignEnd() && bounded ? count - 1 : 0;
                mAnchorOffset = 0;
            }
            if (mAnchor >= count) {
                mAnchor = count - 1;
                mAnchorOffset = 0;
            }
            boolean endAligned = mLayout.alignEnd() && !mAnchored && bounded;
            int cursor = start + mAnchorOffset;
            for (int v = mAnchor; v < count && (cursor < end || rows.isEmpty()); v++) {
                Row row = measureRow(v, count, scrap, detached, widthSpec, heightSpec, vertical);
                row.start = cursor;
                cursor += row.size;
                rows.add(row);
            }
            if (endAligned) {
                shift(rows, end - cursor);
                cursor = end;
            }
            Row last = rows.get(rows.size() - 1);
            if (bounded && last.visual == count - 1 && cursor < end) {
                shift(rows, end - cursor);
            }
            backFill(rows, start, count, scrap, detached, widthSpec, heightSpec, vertical);
            Row first = rows.get(0);
            if (first.visual == 0 && first.start > start && !(mLayout.alignEnd() && rows.get(rows.size() - 1).visual == count - 1)) {
                shift(rows, start - first.start);
                last = rows.get(rows.size() - 1);
                cursor = last.start + last.size;
                for (int v = last.visual + 1; v < count && cursor < end; v++) {
                    Row row = measureRow(v, count, scrap, detached, widthSpec, heightSpec, vertical);
                    row.start = cursor;
                    cursor += row.size;
                    rows.add(row);
                }
            }
            // Rows pushed wholly outside the viewport are not kept; an empty row on its edge is inside.
            for (int i = rows.size() - 1; i >= 0 && rows.size() > 1; i--) {
                Row row = rows.get(i);
                if (row.size > 0 ? row.start + row.size <= start || row.start >= end : row.start < start || row.start > end) {
                    rows.remove(i);
                    scrap.add(row.holder);
                }
            }
            mAnchored = true;
            mAnchor = rows.get(0).visual;
            mAnchorOffset = rows.get(0).start - start;
        }

        for (ViewHolder holder : scrap) {
            if (holder.itemView.getParent() == this) {
                mAdapter.onViewDetachedFromWindow(holder);
                removeViewInLayout(holder.itemView);
            } else if (detached.contains(holder)) {
                mAdapter.onViewDetachedFromWindow(holder);
                removeDetachedView(holder.itemView, false);
            }
            cache(holder);
        }
        // Rows were attached as they were measured; children are kept in visual order.
        detachAllViewsFromParent();
        int crossExtent = 0;
        for (Row row : rows) {
            View child = row.holder.itemView;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            attachViewToParent(child, getChildCount(), lp);
            Rect insets = lp.mDecorInsets;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                int left = getPaddingLeft() + insets.left + lp.leftMargin;
                int top = row.start + insets.top + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                crossExtent = Math.max(crossExtent, insets.left + lp.leftMargin + w + lp.rightMargin + insets.right);
            } else {
                int left = row.start + insets.left + lp.leftMargin;
                int top = getPaddingTop() + insets.top + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                crossExtent = Math.max(crossExtent, insets.top + lp.topMargin + h + lp.bottomMargin + insets.bottom);
            }
        }
        invalidate();

        if (rows.isEmpty()) {
            mFirstVisual = mLastVisual = -1;
            return new int[] {mainPadding, crossPadding};
        }
        Row first = rows.get(0);
        Row last = rows.get(rows.size() - 1);
        mFirstVisual = first.visual;
        mLastVisual = last.visual;
        mFirstStart = first.start;
        mLastEnd = last.start + last.size;
        return new int[] {mLastEnd - first.start + mainPadding, crossExtent + crossPadding};
    }

    private void backFill(ArrayList<Row> rows, int start, int count, ArrayList<ViewHolder> scrap,
            ArrayList<ViewHolder> detached, int widthSpec, int heightSpec, boolean vertical) {
        Row first = rows.get(0);
        while (first.visual > 0 && first.start > start) {
            Row row = measureRow(first.visual - 1, count, scrap, detached, widthSpec, heightSpec, vertical);
            row.start = first.start - row.size;
            rows.add(0, row);
            first = row;
        }
    }

    private static void shift(ArrayList<Row> rows, int by) {
        for (Row row : rows) {
            row.start += by;
        }
    }

    private int toVisual(int position, int count) {
        return mLayout.reversed() ? count - 1 - position : position;
    }

    private Row measureRow(int visual, int count, ArrayList<ViewHolder> scrap, ArrayList<ViewHolder> detached,
            int widthSpec, int heightSpec, boolean vertical) {
        int position = mLayout.reversed() ? count - 1 - visual : visual;
        ViewHolder holder = obtain(position, scrap);
        View child = holder.itemView;
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Attached before measuring, so that what the adapter adds on attach is measured too.
        if (detached.contains(holder)) {
            attachViewToParent(child, -1, lp);
        } else {
            addViewInLayout(child, -1, lp, true);
            mAdapter.onViewAttachedToWindow(holder);
        }
        Rect insets = lp.mDecorInsets;
        insets.setEmpty();
        for (ItemDecoration decor : mItemDecorations) {
            mTmpRect.setEmpty();
            decor.getItemOffsets(mTmpRect, child, this, mState);
            insets.left += mTmpRect.left;
            insets.top += mTmpRect.top;
            insets.right += mTmpRect.right;
            insets.bottom += mTmpRect.bottom;
        }
        int horizontalUsed = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + insets.left + insets.right;
        int verticalUsed = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
        child.measure(childSpec(widthSpec, horizontalUsed, lp.width, !vertical),
                childSpec(heightSpec, verticalUsed, lp.height, vertical));
        Row row = new Row();
        row.holder = holder;
        row.visual = visual;
        row.size = vertical
                ? insets.top + lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin + insets.bottom
                : insets.left + lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin + insets.right;
        return row;
    }

    private static int childSpec(int parentSpec, int padding, int childDimension, boolean canScroll) {
        int parentMode = MeasureSpec.getMode(parentSpec);
        int size = Math.max(0, MeasureSpec.getSize(parentSpec) - padding);
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        if (parentMode == MeasureSpec.UNSPECIFIED
                || (canScroll && childDimension == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(size, parentMode);
        }
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    @SuppressWarnings("unchecked")
    private ViewHolder obtain(int position, ArrayList<ViewHolder> scrap) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = take(scrap, position, type);
        if (holder == null) {
            holder = take(mCached, position, type);
        }
        if (holder == null) {
            ArrayList<ViewHolder> pooled = mPool.get(type);
            if (pooled != null && !pooled.isEmpty()) {
                holder = pooled.remove(pooled.size() - 1);
            }
        }
        if (holder == null) {
            holder = mAdapter.onCreateViewHolder(this, type);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = type;
        }
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        LayoutParams lp;
        if (params == null) {
            lp = generateDefaultLayoutParams();
            holder.itemView.setLayoutParams(lp);
        } else if (!(params instanceof LayoutParams)) {
            lp = generateLayoutParams(params);
            holder.itemView.setLayoutParams(lp);
        } else {
            lp = (LayoutParams) params;
        }
        lp.mViewHolder = holder;
        if (holder.mNeedsBind || holder.mPosition != position) {
            holder.mPosition = position;
            holder.mNeedsBind = false;
            if (mAdapter.hasStableIds()) {
                holder.mItemId = mAdapter.getItemId(position);
            }
            mAdapter.onBindViewHolder(holder, position);
        }
        return holder;
    }

    private static ViewHolder take(ArrayList<ViewHolder> list, int position, int type) {
        for (int i = 0; i < list.size(); i++) {
            ViewHolder holder = list.get(i);
            if (holder.mPosition == position && holder.mItemViewType == type) {
                return list.remove(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void cache(ViewHolder holder) {
        mCached.add(holder);
        if (mCached.size() > MAX_CACHED) {
            ViewHolder old = mCached.remove(0);
            mAdapter.onViewRecycled(old);
            old.mPosition = NO_POSITION;
            old.mNeedsBind = true;
            ArrayList<ViewHolder> pooled = mPool.get(old.mItemViewType);
            if (pooled == null) {
                pooled = new ArrayList<>();
                mPool.put(old.mItemViewType, pooled);
            }
            if (pooled.size() < MAX_POOLED) {
                pooled.add(old);
            }
        }
    }

    static ViewHolder holderOf(View child) {
        ViewGroup.LayoutParams lp = child == null ? null : child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Scrolls by moving the layout anchor and filling again, then returns how far the first row
     * actually moved, so a scroll past either end consumes less than asked. Unlike the library, it
     * dispatches no nested scrolling.
     */
    int scrollByInternal(int delta) {
        if (delta == 0 || mLayout == null || mAdapter == null || getChildCount() == 0) {
            return 0;
        }
        View reference = getChildAt(0);
        ViewHolder refHolder = holderOf(reference);
        int refStart = mFirstStart;
        int refVisual = mFirstVisual;
        mAnchorOffset -= delta;
        mAnchored = true;
        fill(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        int consumed = delta;
        if (refHolder != null && refHolder.itemView.getParent() == this) {
            boolean vertical = mLayout.orientation() == VERTICAL;
            LayoutParams lp = (LayoutParams) refHolder.itemView.getLayoutParams();
            int now = vertical ? refHolder.itemView.getTop() - lp.topMargin - lp.mDecorInsets.top
                    : refHolder.itemView.getLeft() - lp.leftMargin - lp.mDecorInsets.left;
            consumed = refStart - now;
        } else if (refVisual == mFirstVisual) {
            consumed = refStart - mFirstStart;
        }
        if (consumed != 0) {
            boolean vertical = mLayout.orientation() == VERTICAL;
            dispatchOnScrolled(vertical ? 0 : consumed, vertical ? consumed : 0);
        }
        return consumed;
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    void startSmoothScroll(SmoothScroller scroller) {
        stopScroll();
        mSmoothScroller = scroller;
        scroller.mRunning = true;
        scroller.mCarry = 0;
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mSmoothStep);
    }

    /**
     * Moves a fixed number of pixels per frame: 16 divided by msPerPixel, plus the carried
     * fraction. For msPerPixel 0.5 each step is 32 pixels. It stops once the target row is wholly
     * visible. The library's smooth scroller instead eases out once the target view is found.
     */
    private void stepSmoothScroll() {
        SmoothScroller scroller = mSmoothScroller;
        if (scroller == null || !scroller.mRunning || mAdapter == null || mLayout == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        if (count == 0) {
            stopScroll();
            return;
        }
        int target = Math.max(0, Math.min(scroller.getTargetPosition(), count - 1));
        float pixels = 16f / scroller.msPerPixel(getResources().getDisplayMetrics()) + scroller.mCarry;
        int step = Math.max(1, (int) pixels);
        scroller.mCarry = Math.max(0, pixels - step);
        ViewHolder holder = findViewHolderForAdapterPosition(target);
        int delta;
        if (holder != null) {
            boolean vertical = mLayout.orientation() == VERTICAL;
            View v = holder.itemView;
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int start = vertical ? v.getTop() - lp.topMargin - lp.mDecorInsets.top : v.getLeft() - lp.leftMargin - lp.mDecorInsets.left;
            int end = vertical ? v.getBottom() + lp.bottomMargin + lp.mDecorInsets.bottom : v.getRight() + lp.rightMargin + lp.mDecorInsets.right;
            // The target is scrolled just far enough to be wholly visible.
            int distance = start < mStartEdge ? start - mStartEdge : end > mEndEdge ? Math.min(end - mEndEdge, start - mStartEdge) : 0;
            if (distance == 0) {
                stopScroll();
                return;
            }
            delta = Math.abs(distance) <= step ? distance : Integer.signum(distance) * step;
        } else {
            delta = toVisual(target, count) > mFirstVisual ? step : -step;
        }
        if (scrollByInternal(delta) == 0) {
            stopScroll();
            return;
        }
        postOnAnimation(mSmoothStep);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mActiveItemTouch = null;
        }
        for (OnItemTouchListener listener : new ArrayList<>(mOnItemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                mActiveItemTouch = listener;
                return true;
            }
        }
        if (mLayout == null) {
            return false;
        }
        float coord = mLayout.orientation() == VERTICAL ? e.getY() : e.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownTouch = mLastTouch = coord;
                if (mScrollState == SCROLL_STATE_SETTLING) {
                    stopScroll();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfMoved(coord);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (mActiveItemTouch != null) {
            mActiveItemTouch.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mActiveItemTouch = null;
            }
            return true;
        }
        if (mLayout == null) {
            return false;
        }
        float coord = mLayout.orientation() == VERTICAL ? e.getY() : e.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownTouch = mLastTouch = coord;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfMoved(coord) || mScrollState == SCROLL_STATE_DRAGGING) {
                    scrollByInternal((int) (mLastTouch - coord));
                    mLastTouch = coord;
                }
                break;
            // UP and CANCEL only return to idle here; on UP the library starts a fling with the
            // release velocity when it is fast enough.
            default:
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    private boolean startDragIfMoved(float coord) {
        if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(coord - mDownTouch) > mTouchSlop) {
            setScrollState(SCROLL_STATE_DRAGGING);
            mLastTouch = coord;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : new ArrayList<>(mOnItemTouchListeners)) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private static final class Row {
        ViewHolder holder;
        int visual;
        int start;
        int size;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (!mRecyclerViews.isEmpty()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewRecycled(VH holder) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.onAdapterChanged(NO_POSITION);
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.onAdapterChanged(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        long mItemId = NO_ID;
        int mItemViewType = -1;
        boolean mNeedsBind = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * Same value as getLayoutPosition in this stub; in the library the two can differ while
         * adapter changes wait for the next layout.
         */
        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final long getItemId() {
            return mItemId;
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewLayoutPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getLayoutPosition();
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        /**
         * Does nothing unless overridden; the library's base method logs an error saying it must
         * be overridden.
         */
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (mRecyclerView != null) {
                mRecyclerView.startSmoothScroll(smoothScroller);
            }
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        int orientation() {
            return VERTICAL;
        }

        boolean reversed() {
            return false;
        }

        boolean alignEnd() {
            return false;
        }

        void relayout() {
            if (mRecyclerView != null) {
                mRecyclerView.mAnchored = false;
                mRecyclerView.requestLayout();
            }
        }
    }

    /**
     * Empty here; the library's State carries the item count and layout-step data that decorations
     * and layout managers read.
     */
    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class ItemAnimator {
        /**
         * Ignored here; the library stores the duration for remove animations.
         */
        public void setRemoveDuration(long removeDuration) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class SmoothScroller {
        private int mTargetPosition = NO_POSITION;
        boolean mRunning;
        float mCarry;

        public void setTargetPosition(int targetPosition) {
            mTargetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return mTargetPosition;
        }

        abstract float msPerPixel(DisplayMetrics displayMetrics);
    }
}
