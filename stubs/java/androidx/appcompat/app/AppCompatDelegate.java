// Stand-in for androidx.appcompat:appcompat (AppCompatDelegate): the app-wide night mode.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;

    /** The app's activities use the framework's light theme, so the mode changes nothing. */
    public static void setDefaultNightMode(int mode) {
    }
}
