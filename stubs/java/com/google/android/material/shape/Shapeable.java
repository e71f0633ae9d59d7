// Stand-in for Material Components (com.google.android.material:material): Shapeable.
package com.google.android.material.shape;

import app.shapes.ShapeAppearanceModel;

public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
