// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): TaskRunner, reached only from unused dispatch runnables.
package com.applovin.impl.sdk.tasks;

public class TaskRunner {
    public static void runPendingTask(TaskRunner target) {
    }
}
