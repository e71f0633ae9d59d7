// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): EventReporter, reached only from unused dispatch runnables.
package com.applovin.impl.sdk.events;

public class EventReporter {
    public static void runPendingTask(EventReporter target) {
    }
}
