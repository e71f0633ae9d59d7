/*
 * Writes one log line under the AppLogger tag at the given priority. It formats the message with
 * args when any are given and appends the error's stack trace on request.
 */
package app.core;

import android.util.Log;

public class LogWriter {
    public static final String TAG = "AppLogger";

    public void log(int priority, String message, Throwable error, boolean withStack, Object[] args) {
        // With no args the message is printed verbatim, so % signs in it are not treated as format
        // specifiers. args itself must not be null.
        String text = args.length == 0 ? message : String.format(message, args);
        if (withStack && error != null) {
            text = text + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priority, TAG, text);
    }
}
