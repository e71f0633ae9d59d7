/*
 * Receives analytics messages as a type code plus an extras bundle, takes the event name and
 * parameter bundle out of the extras, and forwards the event to one of two loggers chosen by the
 * event's origin marker. Either logger may be unset, in which case events routed to it are
 * dropped.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import logger.AnalyticsLogger;

import measurement.AnalyticsApi;

/** Class for listening to Analytics events. */
public class CrashlyticsListener implements AnalyticsApi.AnalyticsWrapper {

  public AnalyticsLogger crashlyticsLogger;
  public AnalyticsLogger fallbackLogger;

  @Override
  public void onMessage(int type, Bundle extras) {
    String logLine =
        String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", type, extras);
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", logLine, null);
    }
    // extras must be non-null here, and an event without a name is ignored before any routing.
    String logName = extras.getString("name");
    if (logName == null) {
      // Null event name, get out now.
      return;
    }
    Bundle params = extras.getBundle("params");
    if (params == null) {
      // Some events without parameters will have a null bundle.
      params = new Bundle();
    }

    AnalyticsLogger targetLogger;
    // Params whose "_o" value is "clx" go only to crashlyticsLogger, and all others go to
    // fallbackLogger, including params with no "_o" key at all. Calling equals on the literal
    // makes a missing key give false instead of a NullPointerException.
    if ("clx".equals(params.getString("_o"))){
      if (crashlyticsLogger != null) {
        targetLogger = crashlyticsLogger;
      } else {
        return;
      }
    } else {
      if (fallbackLogger != null) {
        targetLogger = fallbackLogger;
      } else {
        return;
      }
    }

    targetLogger.logEvent(logName, params);
  }
}
