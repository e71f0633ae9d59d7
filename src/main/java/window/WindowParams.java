package window;

import android.view.View;
import android.view.Window;

/**
 * How a screen wants the window to look. A screen fills it in its window hook
 * ({@code configureWindow} of a page, {@code customizeWindow} of an activity); the base then
 * applies it. A value left null keeps the window as it is.
 */
public class WindowParams {
    /** The screen's bar mode, as the screens set it (2); nothing here reads it. */
    public int mode;
    public Integer statusBarColor;
    public Integer navigationBarColor;
    /** Alpha of both bar colours, 0xff opaque. */
    public int barAlpha = 0xff;
    public Integer backgroundColor;
    /** Dark status bar icons over a light bar. */
    public boolean lightStatusBar;
    /** Set by the main activity together with its title colour; nothing here reads them. */
    public boolean enabled;
    public int textColor;

    public void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    /** Applies the values to the window, and the background colour to the screen's view (else the window's). */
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
        decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (backgroundColor != null) {
            (screen != null ? screen : decor).setBackgroundColor(backgroundColor);
        }
    }

    private int withAlpha(int color) {
        return (barAlpha << 24) | (color & 0xffffff);
    }
}
