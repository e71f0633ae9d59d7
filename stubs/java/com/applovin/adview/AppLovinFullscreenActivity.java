// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): AppLovinFullscreenActivity, reached only from unused dispatch runnables.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void runPendingTask(AppLovinFullscreenActivity target) {
    }
}
