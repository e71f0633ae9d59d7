package app.constraints;

import android.content.Context;

import executor.TaskExecutor;

/**
 * One of the scope's trackers.
 */
public class ScopeTask {
    public ScopeTask(Context context, TaskExecutor taskExecutor) {
    }
}
