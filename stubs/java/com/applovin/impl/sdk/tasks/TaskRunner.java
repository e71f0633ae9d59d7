// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): TaskRunner, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.impl.sdk.tasks;

public class TaskRunner {
    public static void runPendingTask(TaskRunner target) {
    }
}
