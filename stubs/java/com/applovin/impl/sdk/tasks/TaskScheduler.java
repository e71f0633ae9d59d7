// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): TaskScheduler, reached only from unused dispatch runnables.
package com.applovin.impl.sdk.tasks;

public class TaskScheduler {
    public static void runPendingTask(TaskScheduler target) {
    }
}
