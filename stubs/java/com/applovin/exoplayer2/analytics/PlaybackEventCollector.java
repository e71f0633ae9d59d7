// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): PlaybackEventCollector, reached only from unused dispatch runnables.
package com.applovin.exoplayer2.analytics;

public class PlaybackEventCollector {
    public static void runPendingTask(PlaybackEventCollector target) {
    }
}
