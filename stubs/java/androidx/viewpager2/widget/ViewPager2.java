// Stand-in for androidx.viewpager2:viewpager2 (ViewPager2).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ViewPager2 extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private int mCurrentItem;
    private boolean mUserInputEnabled = true;
    private boolean mPendingFirstSelect;

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent e) {
                return mUserInputEnabled && super.onInterceptTouchEvent(e);
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                return mUserInputEnabled && super.onTouchEvent(e);
            }
        };
        mRecyclerView.setId(View.generateViewId());
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A swipe reports its new page only here, once scrolling has stopped; the library
                // reports it as soon as the pager starts settling toward that page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View page = mSnapHelper.findSnapView(mLayoutManager);
                    int position = page == null ? RecyclerView.NO_POSITION : mLayoutManager.getPosition(page);
                    if (position != RecyclerView.NO_POSITION && position != mCurrentItem) {
                        mCurrentItem = position;
                        dispatchSelected(position);
                    }
                }
                for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrollStateChanged(newState);
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Pages are not checked for size; the library throws IllegalStateException when a page's
     * layout params are not match_parent.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        mCurrentItem = 0;
        mPendingFirstSelect = true;
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == mCurrentItem && (smoothScroll || mRecyclerView.getScrollState() == SCROLL_STATE_IDLE) && !mPendingFirstSelect) {
            return;
        }
        mCurrentItem = item;
        mPendingFirstSelect = false;
        dispatchSelected(item);
        if (smoothScroll) {
            mRecyclerView.smoothScrollToPosition(item);
        } else {
            mRecyclerView.scrollToPosition(item);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    private void dispatchSelected(int position) {
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = mRecyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mRecyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        if (mPendingFirstSelect && getAdapter() != null && getAdapter().getItemCount() > 0) {
            // The first page shown counts as selected, as in the library.
            mPendingFirstSelect = false;
            dispatchSelected(mCurrentItem);
        }
    }

    /**
     * The library's callback also has onPageScrolled, for scroll offsets; this stub has no such
     * method and reports only selection and scroll-state changes.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
