/*
 * Holds default drawing values for a ring-style view: shadow, ring stroke, progress colour, text
 * size, corner radii and angles.
 */
package app.style;

import android.graphics.Color;

public class ViewStyle {

    // === 通用 ===
    public int shadowColor = Color.parseColor("#b2000000");
    /**
     * Pairs with shadowColor, which is black at alpha 0xb2, about 70% opacity.
     */
    public float shadowRadius = 8;

    // === 圆环参数 ===
    public int ringColor = Color.WHITE;
    public float strokeWidth = 2;
    public float startAngle = 45;

    // === 进度样式 ===
    public int progressColor = Color.WHITE;


    // === 文字样式 ===
    public float textSize = 12;

    // === 圆角 ===
    public int cornerTopLeft = 12;
    public int cornerTopRight = 12;
    public int cornerBottomRight = 12;
    public int cornerBottomLeft = 12;

    public int sweepAngle = 90;
    public int rotationAngle = 90;

    public ViewStyle(Builder builder) {}

}
