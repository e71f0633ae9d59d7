// Stand-in for Material Components (com.google.android.material:material): MaterialButton.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Plain Button in this stub, without Material shape or tint.
 */
public class MaterialButton extends Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
