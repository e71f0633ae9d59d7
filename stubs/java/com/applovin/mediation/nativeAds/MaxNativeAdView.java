// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): MaxNativeAdView, reached only from unused dispatch runnables.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void runPendingTask(MaxNativeAdView target) {
    }
}
