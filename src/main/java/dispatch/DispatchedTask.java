/*
 * Runs a stored state through a delegate continuation. run hands state to resume, which forwards
 * it, and getContext also forwards. handleFailure wraps the exception with AppHelper.createFailure
 * and resumes with that, ignoring finallyException. delegate must be set before any call.
 */
package dispatch;

import app.core.AppHelper;

import resume.ExecutionContext;
import resume.Resumable;

public class DispatchedTask implements Runnable, Resumable {
    public Dispatcher dispatcher;
    public Resumable delegate;
    public Object state;
    public Object stateToken;
    public int mode;

    @Override
    public ExecutionContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resume(Object result) {
        delegate.resume(result);
    }

    public void handleFailure(Throwable exception, Throwable finallyException) {
        delegate.resume(AppHelper.createFailure(exception));
    }

    @Override
    public void run() {
        resume(state);
    }
}
