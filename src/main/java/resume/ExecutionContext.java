/*
 * A CoroutineContext subtype that adds no members.
 */
package resume;

import continuations.CoroutineContext;

public interface ExecutionContext extends CoroutineContext {
}
