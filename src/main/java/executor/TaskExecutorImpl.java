package executor;

import java.util.concurrent.Executor;

/**
 * A {@link TaskExecutor} over one executor.
 */
public class TaskExecutorImpl implements TaskExecutor {
    public Executor executor;
}
