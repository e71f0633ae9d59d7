// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): SurfaceRenderer, reached only from unused dispatch runnables.
package com.applovin.exoplayer2.media.surface;

public class SurfaceRenderer {
    public static void runPendingTask(SurfaceRenderer target) {
    }
}
