/*
 * Decides whether a task needs dispatching for a given context, and runs the task elsewhere.
 */
package dispatch;

import resume.ExecutionContext;

public interface Dispatcher {
    boolean needsDispatch(ExecutionContext context);

    void dispatch(ExecutionContext context, Runnable task);
}
