/*
 * Checkbox that wraps its context in a Material theme, reads an optional button tint and a
 * use-theme-colors flag from its style, and can tint itself from theme colors. The four state sets
 * pair index by index with colors computed in getMaterialThemeColorsTintList, and the resulting
 * list is cached after first use. A tint already present takes priority, because
 * onAttachedToWindow applies theme colors only when no button tint is set.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import online.gamefusion.play.R;

import formatting.TimeFormatter;

import resources.ColorStateListUtils;

import theme.ThemeUtils;

import app.core.AppHelper;

import widget.CompoundButtonBase;

public class MaterialCheckBox extends CompoundButtonBase {
    /**
     * Order matters because ColorStateList uses the first set that matches. Each entry also lines
     * up with the colors array at the same index.
     */
    public static final int[][] stateSets = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(ThemeUtils.createThemedContext(context, attrs, R.attr.checkboxStyle,
                online.gamefusion.play.R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        // Replaced with the view's own context, which is the themed one handed to the superclass,
        // so the attributes below resolve against that theme.
        context = getContext();
        TypedArray array = ThemeUtils.obtainStyledAttributes(context, attrs, AppHelper.checkboxAttrs, R.attr.checkboxStyle,
                online.gamefusion.play.R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Indices 0 and 1 are positions in AppHelper.checkboxAttrs. A tint is applied only when
        // index 0 actually has a value.
        if (array.hasValue(0)) {
            setButtonTintList(ColorStateListUtils.fromAttributes(context, array, 0));
        }
        useMaterialThemeColors = array.getBoolean(1, false);
        // The TypedArray goes back to the framework here and must not be read afterwards.
        array.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int[][] states = stateSets;
            int[] colors = new int[states.length];
            int checkedControl = TimeFormatter.resolveColor(this, R.attr.colorControlActivated);
            int materialColorSurface = TimeFormatter.resolveColor(this, online.gamefusion.play.R.attr.colorSurface);
            int materialColorOnSurface = TimeFormatter.resolveColor(this, online.gamefusion.play.R.attr.colorOnSurface);
            // Each color mixes surface with another theme color: the activated control color at
            // 1.0 for checked and enabled, on-surface at 0.54 for unchecked and enabled, and
            // on-surface at 0.38 for both disabled states.
            colors[0] = TimeFormatter.blendColors(materialColorSurface, checkedControl, 1.0f);
            colors[1] = TimeFormatter.blendColors(materialColorSurface, materialColorOnSurface, 0.54f);
            colors[2] = TimeFormatter.blendColors(materialColorSurface, materialColorOnSurface, 0.38f);
            colors[3] = TimeFormatter.blendColors(materialColorSurface, materialColorOnSurface, 0.38f);
            materialTintList = new ColorStateList(states, colors);
        }
        return materialTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies theme colors only when the flag came from the style and no tint has been set
        // from attributes or code by attach time.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears the button tint completely. The cached theme list is
            // kept, so turning it back on reuses it.
            setButtonTintList(null);
        }
    }
}
