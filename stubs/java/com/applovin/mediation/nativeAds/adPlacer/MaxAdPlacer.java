// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): MaxAdPlacer, reached only from unused dispatch runnables.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer target, int position, Collection values) {
    }

    public static void runPendingTask(MaxAdPlacer target) {
    }
}
