/*
 * Process-wide TaskExecutor singleton that forwards disk IO work, main-thread checks and
 * main-thread posts to a replaceable delegate, which starts as a DefaultTaskExecutor.
 */
package app.executor;

import androidx.arch.core.executor.TaskExecutor;

public class ArchTaskExecutor extends TaskExecutor {

    public static volatile ArchTaskExecutor INSTANCE;
    public TaskExecutor delegate = new DefaultTaskExecutor();

    public static ArchTaskExecutor getInstance() {

        // The volatile INSTANCE lets the fast path skip locking, and the recheck under the class
        // lock stops two racing callers from creating two instances.
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            synchronized (ArchTaskExecutor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ArchTaskExecutor();
                }
            }
            return INSTANCE;
        }
    }


    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable r) {
        this.delegate.postToMainThread(r);
    }

}
