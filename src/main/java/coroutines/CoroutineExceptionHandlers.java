/*
 * Default exception handling: hands the exception to the current thread's uncaught-exception
 * handler and ignores the context.
 */
package coroutines;

import continuations.CoroutineContext;

public class CoroutineExceptionHandlers {
    public static void handleImpl(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
