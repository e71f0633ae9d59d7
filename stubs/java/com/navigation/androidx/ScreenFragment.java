// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): ScreenFragment, reached only
// from the project's unused dispatch runnable (SwitchRunnable); its call does nothing.
package com.navigation.androidx;

public class ScreenFragment {
    public static int instanceFlags;

    public void showScreen(Object barStyle, Object screenKind) {
    }
}
