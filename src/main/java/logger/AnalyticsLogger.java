/*
 * Receives named events, each with a Bundle of parameters.
 */
package logger;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String name, Bundle params);
}
