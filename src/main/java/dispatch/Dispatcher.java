package dispatch;

import resume.ExecutionContext;

/**
 * Runs tasks, on its own threads or right away.
 */
public interface Dispatcher {
    boolean needsDispatch(ExecutionContext context);

    void dispatch(ExecutionContext context, Runnable task);
}
