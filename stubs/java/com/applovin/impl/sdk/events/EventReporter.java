// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): EventReporter, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.impl.sdk.events;

public class EventReporter {
    public static void runPendingTask(EventReporter target) {
    }
}
