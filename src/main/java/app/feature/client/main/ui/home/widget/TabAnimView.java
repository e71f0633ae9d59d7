/*
 * Draws a hump behind a tab icon and a circle holding a bitmap, both raised by startBounce.
 * animOffset is a pixel shift that is 0 at rest and negative when raised; startBounce and
 * LottieTabView.deselect set it to 0, and the animator's updates go to BounceUpdateListener.
 * onDraw computes every shape from animOffset, the sizes saved in onMeasure, and baseline, which
 * is 50 dp from the top. The circle and bitmap fill the space below baseline, and the filled,
 * outlined hump is drawn only while animOffset is below zero.
 */
package app.feature.client.main.ui.home.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import anim.BounceUpdateListener;

import strings.StringDecoder;

import app.core.AppHelper;

import online.gamefusion.play.R;

public class TabAnimView extends View {

    /**
     * Keyframes for the bounce animator; the constructor overwrites both.
     */
    public int bounceStart = -55;
    public int bounceEnd = -35;

    /**
     * Vertical shift in pixels, 0 at rest and negative when raised.
     */
    public int animOffset = 0;

    public int measuredWidth;
    public int measuredHeight;
    public int circleWidth;
    public int baseline;

    public int padding;

    public RectF bounds;

    public Paint bitmapPaint;
    public Paint strokePaint;
    public Paint curvePaint;
    public Paint circlePaint;

    public Bitmap bitmap;

    public ValueAnimator bounceAnimator;

    /**
     * Parsed once when the class loads; Color.parseColor throws if a string is not a valid colour.
     */
    public static final int curveColor;
    public static final int circleColor;

    static {
        StringDecoder.decode("", "");
        curveColor = Color.parseColor(StringDecoder.decode("", ""));
        circleColor = Color.parseColor(StringDecoder.decode("", ""));
    }

    public TabAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.circleWidth = AppHelper.dpToPx(context, 50);
        this.baseline = AppHelper.dpToPx(context, 50);
        this.padding = AppHelper.dpToPx(context, 5);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        curvePaint = new Paint();
        curvePaint.setColor(curveColor);
        curvePaint.setAntiAlias(true);
        curvePaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setColor(context.getResources().getColor(R.color.black));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Both keyframes get the same -25 dp. At density 2.0 the animator becomes ofInt(0, -50,
        // -50), so it rises and then holds.
        bounceStart = -AppHelper.dpToPx(context, 25);
        bounceEnd = -AppHelper.dpToPx(context, 25);
    }

    public void startBounce() {

        animOffset = 0;

        // The three values are spread evenly over the 300 ms, so the rise takes the first 150 ms
        // and the rest stays at bounceEnd.
        bounceAnimator = ValueAnimator.ofInt(0, bounceStart, bounceEnd);
        bounceAnimator.addUpdateListener(new BounceUpdateListener(this));

        bounceAnimator.setDuration(300);
        bounceAnimator.start();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A box circleWidth wide, centred horizontally, from baseline + animOffset down to
        // measuredHeight + animOffset. For example, width 200 and circleWidth 100 give left 50 and
        // right 150.
        bounds = new RectF((measuredWidth - circleWidth) / 2.0F, baseline + animOffset, measuredWidth - (measuredWidth - circleWidth) / 2.0F , measuredHeight + animOffset);

        // Draw curve
        if(animOffset < 0) {
            Path curve = new Path();
            curve.moveTo(bounds.left - 20, baseline);
            //first control point, second control point, end point
            float offset = (baseline - bounds.top)  / 4.0f;

            curve.cubicTo(
                    bounds.left - 10, baseline - offset / 16.0f,
                    bounds.left, baseline - offset / 12.0f,
                    bounds.left + 10, baseline - offset);

            // The peak control point sits at 0.9 of bounds.top, which pulls the hump a little
            // above the raised box.
            curve.quadTo(bounds.left + (circleWidth / 2), bounds.top * 0.9f, bounds.right - 10, baseline - offset);

            curve.cubicTo(
                    bounds.right, baseline - offset / 12.0f,
                    bounds.right + 10, baseline - offset / 16.0f,
                    bounds.right + 20, baseline);

            // A copy of the curve is closed down the sides and along the bottom edge for the fill.
            // The stroke uses the open curve, so only the top outline is drawn.
            Path fillCurve = new Path();

            fillCurve.addPath(curve);
            fillCurve.lineTo(bounds.right + 20, measuredHeight);
            fillCurve.lineTo(bounds.left - 20, measuredHeight);
            fillCurve.lineTo(bounds.left - 20, baseline);

            canvas.drawPath(fillCurve, curvePaint);
            canvas.drawPath(curve, strokePaint);
        }

        if(bitmap != null) {

            // The circle's size is the height below baseline. Inset by padding, it moves by 0.6 of
            // animOffset, so at -50 it rises 30 pixels, less than the hump.
            float size = (measuredHeight - baseline);
            bounds = new RectF((measuredWidth - size) / 2.0F + padding, animOffset * 0.6f + baseline + padding, measuredWidth - (measuredWidth - size) / 2.0F - padding, (baseline + size + animOffset * 0.6f) - padding);

            canvas.drawOval(bounds, circlePaint);

            Bitmap draw = bitmap;

            //Resize original bitmap
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            Rect src = new Rect(0, 0, w, h);

            // The bitmap is inset by a further padding inside the circle and stretched from its
            // full source rectangle, without keeping its aspect ratio.
            RectF target = new RectF(bounds.left + padding, bounds.top + padding, bounds.right - padding, bounds.bottom - padding);

            canvas.drawBitmap(draw, src,target, bitmapPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each size is stored only while it is still 0, so the first nonzero measurement is kept
        // and later size changes are not picked up.
        if(measuredWidth == 0)
            measuredWidth = getMeasuredWidth();

        if(measuredHeight == 0)
            measuredHeight = getMeasuredHeight();
    }

    public void setBitmapRes(int res){
        // Decodes on the calling thread. decodeResource returns null when the resource cannot be
        // decoded, and in that case onDraw skips the circle and the bitmap.
        bitmap = BitmapFactory.decodeResource(getContext().getResources(), res);
        invalidate();
    }

}
