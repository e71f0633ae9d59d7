/*
 * Extends the Material floating action button implementation so that its shadow comes from the
 * view's platform elevation and translationZ, animated per view state by a StateListAnimator.
 * onElevationsChanged builds one animator per state with createShadowAnimator, plus a sequenced
 * animator for the plain enabled state. getPadding and shouldAddPadding make the same choice
 * between compat padding and accessibility-expanded bounds. Rotation, ripple, drawable-state and
 * jump-to-state hooks do nothing here, so rotation updates from RotationListener cause no work.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;


public class LegacyFabImpl extends FloatingActionButtonImpl {
    public LegacyFabImpl(FloatingActionButton button, ShadowViewDelegate shadowDelegate) {
        super(button, shadowDelegate);
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
    public void updateFromViewRotation() {
    }

    /**
     * Both animators start together. Elevation jumps to its target at once (duration 0), while
     * translationZ animates to its target over 100 ms using the shared elevation interpolator.
     */
    public final Animator createShadowAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
    public float getElevation() {
        return this.view.getElevation();
    }

    /**
     * With compat padding on, the parent computes the padding. With bounds expanded for
     * accessibility, the insets are zero. Otherwise every inset is minus half the size; for a size
     * of 56, (0 - 56) / 2 = -28 on each side.
     */
    @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
    public void getPadding(Rect bounds) {
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(bounds);
        } else if (shouldExpandBoundsForA11y()) {
            bounds.set(0, 0, 0, 0);
        } else {
            int sizeDimension = (0 - this.view.getSizeDimension()) / 2;
            bounds.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        }
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
    public void jumpDrawableToCurrentState() {
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
    public void onCompatShadowChanged() {
        updatePadding();
        throw null;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
    public void onDrawableStateChanged(int[] state) {
    }

    /**
     * StateListAnimator uses the first state set that matches, so pressed must come before the
     * hover and focus sets. ENABLED and EMPTY come last as fallbacks.
     */
    @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, createShadowAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        // For the enabled, idle state these steps run one after another: elevation is set at once,
        // then translationZ returns to 0 over 100 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L));
        // On API 24 and below, first hold translationZ at its current value
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            FloatingActionButton floatingActionButton = this.view;
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
        animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, animatorSet);
        // The empty state set matches any state, so a disabled button ends with zero elevation and
        // zero translationZ.
        stateListAnimator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createShadowAnimator(0.0f, 0.0f));
        this.view.setStateListAnimator(stateListAnimator);
        if (shouldAddPadding()) {
            updatePadding();
            throw null;
        }
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
    public void setRippleColor(ColorStateList colorStateList) {
    }

    /**
     * This is false only when compat padding is off and the bounds are expanded for accessibility,
     * which is the case where getPadding gives zero insets.
     */
    @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
    public boolean shouldAddPadding() {
        return this.shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

}
