package undispatched;

import continuations.Continuation;
import continuations.CoroutineContext;

import coroutines.UndispatchedCoroutine;

public class UndispatchedCompletions {
    /** The undispatched completion to restore the thread context on; continuations here have none. */
    public static UndispatchedCoroutine updateCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
        return null;
    }
}
