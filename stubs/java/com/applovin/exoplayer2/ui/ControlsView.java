// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): ControlsView, reached only from unused dispatch runnables.
package com.applovin.exoplayer2.ui;

public class ControlsView {
    public static void runPendingTask(ControlsView target) {
    }
}
