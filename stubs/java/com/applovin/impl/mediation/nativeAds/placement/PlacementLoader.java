// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): PlacementLoader, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.impl.mediation.nativeAds.placement;

public class PlacementLoader {
    public static void runPendingTask(PlacementLoader target) {
    }
}
