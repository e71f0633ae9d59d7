/*
 * Declares one handler that takes a request, a sync state manager and a callback.
 */
package app.request;

import callback.Callback;

import runtime.Request;
import runtime.SyncStateManager;

public interface NotificationHelper {
    void handle(Request request, SyncStateManager syncStateManager, Callback callback);
}
