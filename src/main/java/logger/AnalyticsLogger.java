package logger;

import android.os.Bundle;

/** Logs an analytics event with its parameters; CrashlyticsListener forwards events to one. */
public interface AnalyticsLogger {
    void logEvent(String name, Bundle params);
}
