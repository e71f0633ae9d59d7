/*
 * Holds window styling choices and applies bar colours, the light status-bar flag and a background
 * to a Window. A colour left null is not applied. Both bar colours take barAlpha as their alpha
 * byte, whatever alpha they had.
 */
package window;

import android.view.View;
import android.view.Window;

/** Filled in a screen's window hook ({@code configureWindow}, {@code customizeWindow}); the base then applies it. */
public class WindowParams {
    public int mode;
    public Integer statusBarColor;
    public Integer navigationBarColor;
    /**
     * Opaque by default; it becomes the top byte of each bar colour.
     */
    public int barAlpha = 0xff;
    public Integer backgroundColor;
    public boolean lightStatusBar;
    public boolean enabled;
    public int textColor;

    public void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    public void applyTo(Window window, View screen) {
        if (window == null) {
            return;
        }
        if (statusBarColor != null) {
            window.setStatusBarColor(withAlpha(statusBarColor));
        }
        if (navigationBarColor != null) {
            window.setNavigationBarColor(withAlpha(navigationBarColor));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit and keeps every other visibility flag as it
        // was.
        decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Paints the given screen view, or the decor view when no screen is passed.
        if (backgroundColor != null) {
            (screen != null ? screen : decor).setBackgroundColor(backgroundColor);
        }
    }

    private int withAlpha(int color) {
        // Replaces the colour's alpha byte: barAlpha 0x80 with color 0xff336699 gives 0x80000000 |
        // 0x336699 = 0x80336699.
        return (barAlpha << 24) | (color & 0xffffff);
    }
}
