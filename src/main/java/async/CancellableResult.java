/*
 * Carries one public Function1 field, for a handler run on cancellation.
 */
package async;

import functions.Function1;

public class CancellableResult {
    public Function1 onCancellation;
}
