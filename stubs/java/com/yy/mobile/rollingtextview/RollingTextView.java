// Stand-in for RollingTextView (com.github.YvesCheung:RollingText): changed characters roll to the new text.
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;

public class RollingTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private CharSequence text = "";
    private CharSequence previousText = "";
    private float progress = 1f;
    private int gravity = Gravity.START;

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // Sorted by attribute id, as obtainStyledAttributes needs.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.gravity});
        paint.setTextSize(a.getDimension(0, paint.getTextSize()));
        paint.setColor(a.getColor(1, 0xFF000000));
        gravity = a.getInt(2, gravity);
        a.recycle();
        animator.setDuration(750);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setText(CharSequence text) {
        setText(text, !TextUtils.isEmpty(this.text));
    }

    public void setText(CharSequence text, boolean animate) {
        previousText = this.text;
        this.text = text == null ? "" : text;
        requestLayout();
        if (animator.isRunning()) {
            animator.cancel();
        }
        if (animate) {
            progress = 0f;
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    /**
     * The strategy is ignored, as is the order given to addCharOrder below. In the library they
     * choose which characters a changed one rolls through, while here onDraw slides each changed
     * character straight from old to new.
     */
    public void setCharStrategy(CharOrderStrategy strategy) {
    }

    public void addCharOrder(CharSequence order) {
    }

    public void setAnimationInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(text, 0, text.length())) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - lineHeight) / 2f - fm.ascent;
        float textWidth = paint.measureText(text, 0, text.length());
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = horizontal == Gravity.CENTER_HORIZONTAL ? (getWidth() - textWidth) / 2f
                : horizontal == Gravity.RIGHT ? getWidth() - getPaddingRight() - textWidth : getPaddingLeft();
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Characters are paired from the end, so digits of two amounts line up.
        int offset = previousText.length() - text.length();
        for (int i = 0; i < text.length(); i++) {
            String now = String.valueOf(text.charAt(i));
            int j = i + offset;
            String before = j >= 0 && j < previousText.length() ? String.valueOf(previousText.charAt(j)) : "";
            if (progress >= 1f || now.equals(before)) {
                canvas.drawText(now, x, baseline, paint);
            } else {
                canvas.drawText(before, x, baseline - progress * lineHeight, paint);
                canvas.drawText(now, x, baseline + (1f - progress) * lineHeight, paint);
            }
            x += paint.measureText(now);
        }
        canvas.restore();
    }
}
