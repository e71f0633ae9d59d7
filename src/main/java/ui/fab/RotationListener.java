/*
 * Before each draw, copies the view's current rotation into the button implementation's rotation
 * field and calls updateFromViewRotation only when it changed. It returns true so drawing always
 * proceeds.
 */
package ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class RotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public RotationListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        float rotation = fab.view.getRotation();
        if (fab.rotation != rotation) {
            fab.rotation = rotation;
            fab.updateFromViewRotation();
        }
        return true;
    }
}
