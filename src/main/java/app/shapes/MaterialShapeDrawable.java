/*
 * A Drawable that implements Material's Shapeable. It keeps its shape model and elevation values
 * in a nested state object and requests a redraw when they change. draw, setAlpha and
 * setColorFilter do nothing, so nothing is painted. setStroke stores neither the width nor the
 * color.
 */
package app.shapes;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.Shapeable;

import elevation.ElevationOverlayProvider;

public class MaterialShapeDrawable extends Drawable implements Shapeable {
    /**
     * Final, so one state object lives as long as the drawable and only its fields change.
     */
    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();

    public static class MaterialShapeDrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public ElevationOverlayProvider elevationOverlayProvider;
        public float elevation;
        public float parentAbsoluteElevation;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    public void setStroke(float strokeWidth, ColorStateList strokeColor) {
        invalidateSelf();
    }

    public void setStroke(float strokeWidth, int strokeColor) {
        // Wraps the int color in a single-color ColorStateList and delegates to the other
        // overload.
        setStroke(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    public void updateZ() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, so the framework assumes the drawable may blend with whatever
        // lies beneath it.
        return PixelFormat.TRANSLUCENT;
    }
}
