package dispatch;

import resume.ExecutionContext;

/** Thread-local context state; the contexts here carry none. */
public class ContextState {
    public static final Object NO_STATE = new Object();

    public static Object update(ExecutionContext context, Object stateToken) {
        return NO_STATE;
    }

    public static void restore(ExecutionContext context, Object oldState) {
    }
}
