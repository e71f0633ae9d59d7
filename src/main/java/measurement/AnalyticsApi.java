package measurement;

import android.os.Bundle;

/** The analytics connector that AnalyticsHandler waits for. */
public interface AnalyticsApi {
    /** Receives analytics messages: an id and its extras. */
    interface AnalyticsWrapper {
        void onMessage(int type, Bundle extras);
    }
}
