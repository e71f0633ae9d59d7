// Stand-in for androidx.arch.core:core-common (TaskExecutor).
package androidx.arch.core.executor;

/**
 * Lacks the library's executeOnMainThread, which runs the runnable at once on the main thread and
 * otherwise posts it.
 */
public abstract class TaskExecutor {
    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract void postToMainThread(Runnable runnable);

    public abstract boolean isMainThread();
}
