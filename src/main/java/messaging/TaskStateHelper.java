package messaging;

import android.content.Intent;

public class TaskStateHelper {
    /**
     * An intent handed to a service.
     */
    public static class IntentRequest {
        public Intent intent;

        public void finish() {
        }
    }
}
