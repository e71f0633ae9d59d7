/*
 * Holds a MaterialButton's background settings and reaches into its layered background drawable to
 * restyle the shapes inside it. The accessors find the main and inner shapes inside layer 0. They
 * find the ripple shape at index 1 or 2, depending on the layer count. updateShapeAppearance and
 * updateButtonStroke write the stored model, stroke width and colors into whichever of these
 * drawables exist. Every accessor returns null while backgroundLayers is null, so both update
 * methods do nothing until that field is assigned.
 */
package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.material.button.MaterialButton;
import app.shapes.MaterialShapeDrawable;
import app.shapes.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import formatting.TimeFormatter;

import online.gamefusion.play.R;

public class ButtonBackgroundHelper {
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public final MaterialButton materialButton;
    public ShapeAppearanceModel shapeAppearanceModel;
    public int strokeWidth;
    public ColorStateList strokeColor = null;
    public PorterDuff.Mode backgroundTintMode = null;
    public ColorStateList backgroundTint = null;
    public ColorStateList rippleColor = null;
    public Drawable rippleDrawable = null;
    public boolean checkable = false;
    public int cornerRadius = 0;
    /**
     * The layered background this helper indexes into. The positions the accessors read are fixed,
     * so the layer order must match what they expect.
     */
    public LayerDrawable backgroundLayers = null;
    /**
     * Read by updateButtonStroke to choose the inner shape's stroke color.
     */
    public boolean checked = false;
    public boolean toggleable = false;
    public boolean enabled = false;

    public ButtonBackgroundHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * With exactly two layers the ripple is layer 1. With three or more it is layer 2, which
     * leaves a layer between shapes and ripple. Fewer than two layers gives null.
     */
    public Shapeable getRippleShape() {
        LayerDrawable layerDrawable = this.backgroundLayers;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.backgroundLayers.getNumberOfLayers() > 2) {
                return (Shapeable) this.backgroundLayers.getDrawable(2);
            }
            return (Shapeable) this.backgroundLayers.getDrawable(1);
        }
        return null;
    }

    public MaterialShapeDrawable getMaterialShape() {
        return getShapeDrawable(false);
    }

    // Layer 0 is an inset around a layer list: index 0 holds the inner shape, index 1 the main shape.
    public final MaterialShapeDrawable getShapeDrawable(boolean inner) {
        LayerDrawable layerDrawable = this.backgroundLayers;
        // Needs at least one layer. The casts require layer 0 to be an InsetDrawable wrapping a
        // LayerDrawable whose first two entries are MaterialShapeDrawables.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable shapeLayers = (LayerDrawable) ((InsetDrawable) this.backgroundLayers.getDrawable(0)).getDrawable();
            return (MaterialShapeDrawable) shapeLayers.getDrawable(!inner ? 1 : 0);
        }
        return null;
    }

    public final MaterialShapeDrawable getInnerShapeDrawable() {
        return getShapeDrawable(true);
    }

    /**
     * The model is stored first, so it is kept even when no drawable exists yet. The shape
     * drawables get it written straight into their state and are invalidated so they redraw. The
     * ripple receives it through Shapeable.
     */
    public void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (getMaterialShape() != null) {
            MaterialShapeDrawable materialShape = getMaterialShape();
            materialShape.drawableState.shapeAppearanceModel = shapeAppearanceModel;
            materialShape.invalidateSelf();
        }
        if (getInnerShapeDrawable() != null) {
            MaterialShapeDrawable innerShapeDrawable = getInnerShapeDrawable();
            innerShapeDrawable.drawableState.shapeAppearanceModel = shapeAppearanceModel;
            innerShapeDrawable.invalidateSelf();
        }
        if (getRippleShape() != null) {
            getRippleShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * The inner shape's stroke is only set when a main shape exists. It keeps the same width as
     * the main stroke, but its color is the resolved colorSurface value when checked and 0
     * otherwise.
     */
    public final void updateButtonStroke() {
        MaterialShapeDrawable materialShape = getMaterialShape();
        MaterialShapeDrawable innerShapeDrawable = getInnerShapeDrawable();
        if (materialShape != null) {
            materialShape.setStroke(this.strokeWidth, this.strokeColor);
            if (innerShapeDrawable != null) {
                innerShapeDrawable.setStroke(this.strokeWidth, this.checked ? TimeFormatter.resolveColor(this.materialButton, R.attr.colorSurface) : 0);
            }
        }
    }
}
