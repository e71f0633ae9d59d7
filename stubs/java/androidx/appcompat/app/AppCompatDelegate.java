// Stand-in for androidx.appcompat:appcompat (AppCompatDelegate): the app-wide night mode.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    static int sDefaultNightMode = -100;

    /** Remembers the mode; the app's activities use the framework's light theme, so nothing else changes. */
    public static void setDefaultNightMode(int mode) {
        sDefaultNightMode = mode;
    }
}
