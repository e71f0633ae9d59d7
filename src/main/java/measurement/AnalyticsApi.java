/*
 * Nests a callback type that receives a message type and a Bundle of extras.
 */
package measurement;

import android.os.Bundle;

public interface AnalyticsApi {
    interface AnalyticsWrapper {
        void onMessage(int type, Bundle extras);
    }
}
