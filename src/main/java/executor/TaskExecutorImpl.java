/*
 * Task executor that only holds a settable Executor reference.
 */
package executor;

import java.util.concurrent.Executor;

public class TaskExecutorImpl implements TaskExecutor {
    public Executor executor;
}
