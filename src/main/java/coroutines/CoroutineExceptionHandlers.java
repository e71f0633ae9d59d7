package coroutines;

import continuations.CoroutineContext;

/**
 * The last resort for an exception no handler took: the current thread's uncaught-exception handler.
 */
public class CoroutineExceptionHandlers {
    public static void handleImpl(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
