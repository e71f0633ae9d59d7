// Stand-in for androidx.drawerlayout:drawerlayout (DrawerLayout).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DrawerLayout extends ViewGroup {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;
    private static final int SCRIM_COLOR = 0x99000000;

    private final ArrayList<DrawerListener> mListeners = new ArrayList<>();
    private boolean mScrimTapped;

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void addDrawerListener(DrawerListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDrawerListener(DrawerListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Opens the drawer fully within this call, so the slide, opened and idle callbacks all fire
     * before it returns. In the library, when animate is true, the drawer slides over later frames
     * and reports as it goes.
     */
    public void openDrawer(int gravity, boolean animate) {
        moveDrawer(requireDrawer(gravity), 1f, animate);
    }

    /**
     * Closes at once even though it reports a settling state, whereas the library's one-argument
     * closeDrawer animates the slide.
     */
    public void closeDrawer(int gravity) {
        moveDrawer(requireDrawer(gravity), 0f, true);
    }

    public boolean isDrawerOpen(int drawerGravity) {
        View drawer = findDrawer(drawerGravity);
        return drawer != null && ((LayoutParams) drawer.getLayoutParams()).open;
    }

    private View requireDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravityName(gravity));
        }
        return drawer;
    }

    private void moveDrawer(View drawer, float offset, boolean animate) {
        if (!isDrawer(drawer)) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        if (lp.onScreen == offset && lp.open == (offset == 1f)) {
            return;
        }
        ArrayList<DrawerListener> listeners = new ArrayList<>(mListeners);
        if (animate) {
            for (DrawerListener listener : listeners) {
                listener.onDrawerStateChanged(STATE_SETTLING);
            }
        }
        lp.onScreen = offset;
        drawer.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        requestLayout();
        invalidate();
        for (DrawerListener listener : listeners) {
            listener.onDrawerSlide(drawer, offset);
        }
        lp.open = offset == 1f;
        for (DrawerListener listener : listeners) {
            if (lp.open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
        for (DrawerListener listener : listeners) {
            listener.onDrawerStateChanged(STATE_IDLE);
        }
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && absoluteGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    private int absoluteGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        return child != null && child.getLayoutParams() instanceof LayoutParams
                && (absoluteGravity(child) & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    private static String gravityName(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    private float openness() {
        float max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                max = Math.max(max, ((LayoutParams) child.getLayoutParams()).onScreen);
            }
        }
        return max;
    }

    /**
     * Accepts any measure mode and uses the sizes as given; the library throws
     * IllegalArgumentException unless both specs are EXACTLY, outside edit mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE && !isDrawer(child)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            int childWidth = isDrawer(child)
                    ? getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, width - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
            child.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (!isDrawer(child)) {
                child.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + w, lp.topMargin + h);
                continue;
            }
            int shown = (int) (w * lp.onScreen);
            int left = absoluteGravity(child) == Gravity.LEFT ? shown - w : width - shown;
            child.layout(left, lp.topMargin, left + w, lp.topMargin + h);
            child.setVisibility(lp.onScreen > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        float openness = openness();
        if (!isDrawer(child) && openness > 0) {
            int alpha = (int) (((SCRIM_COLOR >>> 24) & 0xff) * openness);
            canvas.save();
            canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return result;
    }

    /**
     * Only a tap on the scrim is taken over, and it closes the drawers on release. Unlike the
     * library, no drag or edge swipe opens, closes or moves a drawer.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mScrimTapped = openness() > 0 && findOpenDrawerUnder(ev.getX(), ev.getY()) == null;
        }
        return mScrimTapped;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && mScrimTapped) {
            mScrimTapped = false;
            for (int i = 0; i < getChildCount(); i++) {
                if (isDrawer(getChildAt(i))) {
                    moveDrawer(getChildAt(i), 0f, true);
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mScrimTapped = false;
        }
        return true;
    }

    private View findOpenDrawerUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (isDrawer(child) && ((LayoutParams) child.getLayoutParams()).onScreen > 0
                    && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        float onScreen;
        boolean open;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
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
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public abstract static class SimpleDrawerListener implements DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }
}
