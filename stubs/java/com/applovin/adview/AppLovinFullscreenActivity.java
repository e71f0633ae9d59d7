// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): AppLovinFullscreenActivity, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void runPendingTask(AppLovinFullscreenActivity target) {
    }
}
