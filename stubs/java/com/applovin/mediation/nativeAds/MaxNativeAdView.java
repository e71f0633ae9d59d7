// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): MaxNativeAdView, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void runPendingTask(MaxNativeAdView target) {
    }
}
