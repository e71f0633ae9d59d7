// Stand-in for Material Components (com.google.android.material:material): Shapeable.
package com.google.android.material.shape;

import app.shapes.ShapeAppearanceModel;

/** Something whose outline follows a shape appearance model (the project's own copy of it). */
public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
