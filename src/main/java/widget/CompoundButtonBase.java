/*
 * A CheckBox subclass that only passes its three constructor arguments to CheckBox.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CompoundButtonBase extends CheckBox {
    public CompoundButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
