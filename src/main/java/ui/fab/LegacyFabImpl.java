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
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

import shadow.ShadowDelegate;

public class LegacyFabImpl extends d_2 {
    public LegacyFabImpl(FloatingActionButton button, ShadowDelegate shadowDelegate) {
        super(button, shadowDelegate);
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void r() {
    }

    public final Animator createShadowAnimator(float f10, float f11) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.s, "elevation", f10).setDuration(0L)).with(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, f11).setDuration(100L));
        animatorSet.setInterpolator(d_2.x);
        return animatorSet;
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public float c() {
        return this.s.getElevation();
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void d(Rect bounds) {
        if (((FloatingActionButton.b_2) this.t).this$0.v) {
            super.d(bounds);
        } else if (q()) {
            bounds.set(0, 0, 0, 0);
        } else {
            int sizeDimension = (0 - this.s.getSizeDimension()) / 2;
            bounds.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        }
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void g() {
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void h() {
        s();
        throw null;
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void i(int[] iArr) {
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void j(float f10, float f11, float f12) {
        int i10 = Build.VERSION.SDK_INT;
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(d_2.y, createShadowAnimator(f10, f12));
        stateListAnimator.addState(d_2.z, createShadowAnimator(f10, f11));
        stateListAnimator.addState(d_2.A, createShadowAnimator(f10, f11));
        stateListAnimator.addState(d_2.B, createShadowAnimator(f10, f11));
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        arrayList.add(ObjectAnimator.ofFloat(this.s, "elevation", f10).setDuration(0L));
        // On API 24 and below, first hold translationZ at its current value
        if (i10 <= 24) {
            FloatingActionButton floatingActionButton = this.s;
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, 0.0f).setDuration(100L));
        animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(d_2.x);
        stateListAnimator.addState(d_2.C, animatorSet);
        stateListAnimator.addState(d_2.D, createShadowAnimator(0.0f, 0.0f));
        this.s.setStateListAnimator(stateListAnimator);
        if (o()) {
            s();
            throw null;
        }
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public void n(ColorStateList colorStateList) {
    }

    @Override // com.google.android.material.floatingactionbutton.d_2
    public boolean o() {
        return ((FloatingActionButton.b_2) this.t).this$0.v || !q();
    }

}
