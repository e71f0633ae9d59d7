/*
 * Shows a guide as a full-screen overlay that dims the window and cuts see-through holes over the
 * current page's highlighted views. attach adds it to a root and shows page 0. Each dismiss,
 * whether from a tip button or a tap inside a hole, moves to the next page; on the last page it
 * removes the overlay and tells the listener. pageIndex starts at -1, so showPage must run before
 * drawing or touch handling reads the page.
 */
package app.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import guide.GuideBuilder;
import guide.GuidePage;
import guide.Highlight;

public class GuideBubble extends FrameLayout {
    /**
     * Alpha byte 0xB0 (176 of 255) gives a black dim about 69 percent opaque.
     */
    public static final int DIM_COLOR = 0xB0000000;

    public final GuideBuilder builder;
    public int pageIndex = -1;
    public final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideBubble(Context context, GuideBuilder builder) {
        super(context);
        this.builder = builder;
        setTag(builder.label);
        // FrameLayout skips onDraw by default; without this the dim and the holes would never be
        // drawn.
        setWillNotDraw(false);
        // CLEAR makes each shape drawn with this paint erase its pixels to transparent, which is
        // what opens the holes.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void attach(ViewGroup root) {
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onActionPending(this);
        }
    }

    public GuidePage getPage() {
        return builder.guidePages.get(pageIndex);
    }

    public void dismiss() {
        // Once detached, further calls do nothing, so there is no page change and no second
        // completion callback.
        if (getParent() == null) {
            return;
        }
        if (pageIndex + 1 < builder.guidePages.size()) {
            showPage(pageIndex + 1);
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onActionCompleted(this);
        }
    }

    public void showPage(int index) {
        pageIndex = index;
        removeAllViews();
        GuidePage page = getPage();
        if (page.layoutRes != 0) {
            View tip = LayoutInflater.from(getContext()).inflate(page.layoutRes, this, false);
            addView(tip);
            // Each listed button advances the guide; ids missing from the layout are skipped.
            for (int id : page.clickIds) {
                View button = tip.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
            }
            if (page.inflateListener != null) {
                page.inflateListener.onLayoutInflated(tip, this);
            }
        }
        invalidate();
    }

    public Highlight findHighlight(float x, float y) {
        // Where holes overlap, the first highlight in list order wins.
        for (Highlight highlight : getPage().highlights) {
            RectF rect = holeOf(highlight);
            if (rect != null && rect.contains(x, y)) {
                return highlight;
            }
        }
        return null;
    }

    /** The highlight's hole in this overlay, or null when its view is not in the same window. */
    public RectF holeOf(Highlight highlight) {
        try {
            RectF rect = highlight.getRect((View) getParent());
            // The rectangle is relative to the parent, and shifting it by this overlay's left and
            // top makes it local: a view top of 200 with the overlay at top 50 gives 150.
            rect.offset(-getLeft(), -getTop());
            return rect;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing into an offscreen layer lets CLEAR erase only the dim color, so the window
        // content below shows through the holes.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(DIM_COLOR);
        for (Highlight highlight : getPage().highlights) {
            RectF rect = holeOf(highlight);
            if (rect == null) {
                continue;
            }
            if (highlight.shape == Highlight.Shape.ROUND_RECTANGLE) {
                canvas.drawRoundRect(rect, highlight.round, highlight.round, holePaint);
            } else {
                canvas.drawRect(rect, holePaint);
            }
        }
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight highlight = findHighlight(event.getX(), event.getY());
            if (highlight != null) {
                if (highlight.options != null && highlight.options.onClickListener != null) {
                    highlight.options.onClickListener.onClick(this);
                } else {
                    dismiss();
                }
            }
        }
        // Always consumes the event, so views under the overlay get no touches; only a release
        // inside a hole acts.
        return true;
    }
}
