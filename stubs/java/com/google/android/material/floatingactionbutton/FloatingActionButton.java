// Stand-in for Material Components (com.google.android.material:material): FloatingActionButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always 56dp in this stub; Material also gives 40dp mini or custom sizes.
     */
    public int getSizeDimension() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }
}
