package scopes;

import async.ContextGuard;

import resume.ExecutionContext;
import resume.Resumable;

public class ScopeSupport {
    /** The guard that restores the thread context after an undispatched resume; none is needed here. */
    public static ContextGuard enter(Resumable continuation, ExecutionContext context, Object oldValue) {
        return null;
    }
}
