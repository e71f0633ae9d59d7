package resume;

import continuations.CoroutineContext;

/**
 * The context a resumed computation runs in.
 */
public interface ExecutionContext extends CoroutineContext {
}
