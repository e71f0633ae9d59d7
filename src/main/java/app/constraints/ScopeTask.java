package app.constraints;

import android.content.Context;

import executor.TaskExecutor;

/**
 * One of the scope's trackers: the application context and the executor it runs on.
 */
public class ScopeTask {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public ScopeTask(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
