// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): PlacementLoader, reached only from unused dispatch runnables.
package com.applovin.impl.mediation.nativeAds.placement;

public class PlacementLoader {
    public static void runPendingTask(PlacementLoader target) {
    }
}
