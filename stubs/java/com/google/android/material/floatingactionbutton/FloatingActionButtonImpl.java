// Stand-in for Material Components (com.google.android.material:material): FloatingActionButtonImpl.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.PathInterpolator;

import com.google.android.material.shadow.ShadowViewDelegate;

public class FloatingActionButtonImpl {
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];

    public final FloatingActionButton view;
    public final ShadowViewDelegate shadowViewDelegate;
    public float rotation;

    public FloatingActionButtonImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    public float getElevation() {
        return view.getElevation();
    }

    /**
     * Always zero in this stub, whereas Material sizes this padding from elevation to leave room
     * for the shadow.
     */
    public void getPadding(Rect rect) {
        rect.set(0, 0, 0, 0);
    }

    public void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        view.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    public boolean shouldExpandBoundsForA11y() {
        return true;
    }

    public boolean shouldAddPadding() {
        return true;
    }

    public void updateFromViewRotation() {
    }

    public void jumpDrawableToCurrentState() {
    }

    public void onCompatShadowChanged() {
    }

    public void onDrawableStateChanged(int[] state) {
    }

    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    }

    /**
     * Ignored in this stub; Material applies the color to the button's ripple.
     */
    public void setRippleColor(ColorStateList rippleColor) {
    }
}
