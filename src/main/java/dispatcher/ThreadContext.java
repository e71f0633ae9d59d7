/*
 * No-op thread-context hooks. updateThreadContext always returns the NO_THREAD_ELEMENTS marker and
 * restoreThreadContext does nothing, so callers can pair the two calls without side effects.
 */
package dispatcher;

import continuations.CoroutineContext;

/** Thread-local context elements; the contexts here carry none. */
public class ThreadContext {
    public static final Object NO_THREAD_ELEMENTS = new Object();

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
