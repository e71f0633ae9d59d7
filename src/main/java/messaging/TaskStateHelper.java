package messaging;

import android.content.Intent;

public class TaskStateHelper {
    /**
     * An intent handed to a service, finished once the service is done with it.
     */
    public static class IntentRequest {
        public final Intent intent;
        public boolean finished;

        public IntentRequest(Intent intent) {
            this.intent = intent;
        }

        public void finish() {
            finished = true;
        }
    }
}
