// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): ControlsView, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.exoplayer2.ui;

public class ControlsView {
    public static void runPendingTask(ControlsView target) {
    }
}
