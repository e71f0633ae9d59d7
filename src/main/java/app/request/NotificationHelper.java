package app.request;

import callback.Callback;

import runtime.Request;
import runtime.SyncStateManager;

/** Schedules an event for sending. */
public interface NotificationHelper {
    void handle(Request request, SyncStateManager syncStateManager, Callback callback);
}
