// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): TaskScheduler, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.impl.sdk.tasks;

public class TaskScheduler {
    public static void runPendingTask(TaskScheduler target) {
    }
}
