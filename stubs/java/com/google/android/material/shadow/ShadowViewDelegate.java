// Stand-in for Material Components (com.google.android.material:material): ShadowViewDelegate.
package com.google.android.material.shadow;

public interface ShadowViewDelegate {
    boolean isCompatPaddingEnabled();
}
