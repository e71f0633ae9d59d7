package dispatch;

import app.core.AppHelper;

import resume.ExecutionContext;
import resume.UnlockHelper;

/**
 * A resume of {@code delegate} sent through a dispatcher; {@code state} is the result it carries.
 */
public class DispatchedTask implements Runnable, UnlockHelper {
    public final Dispatcher dispatcher;
    public final UnlockHelper delegate;
    public Object state;
    public Object stateToken;
    public int mode;

    public DispatchedTask(Dispatcher dispatcher, UnlockHelper delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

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
