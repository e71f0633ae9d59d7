/*
 * Wraps an Intent in a request whose finish method does nothing.
 */
package messaging;

import android.content.Intent;

public class TaskStateHelper {
    public static class IntentRequest {
        public Intent intent;

        public void finish() {
        }
    }
}
