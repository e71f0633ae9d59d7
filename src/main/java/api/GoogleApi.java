/*
 * Minimal GoogleApi shape for Play services calls. doTaskApiCall ignores the method and call it is
 * given and returns a Task that is already completed with a failure, so listeners attached later
 * run with that failure right away. Settings offers one shared default instance.
 */
package api;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import connection.TaskApiCall;

public class GoogleApi<O> {
    public GoogleApi(Context context, Api<O> api, O apiOptions, Settings settings) {
    }

    /** Play services are not on this device, so every call fails with an ApiException. */
    public Task<Void> doTaskApiCall(int method, TaskApiCall call) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The status code becomes the exception's message through ApiException.
        source.setException(new ApiException(new Status(17)));
        return source.getTask();
    }

    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
