// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): ScreenFragment; only the unused SwitchRunnable reaches it.
package com.navigation.androidx;

public class ScreenFragment {
    public void showScreen(Object barStyle, Object screenKind) {
    }
}
