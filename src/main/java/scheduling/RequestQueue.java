package scheduling;

import java.util.concurrent.Executor;

import persistence.UnlockHelper;

import sync.SettingsStore;

/** Queues the upload of stored events on an executor. */
public class RequestQueue {
    public RequestQueue(Executor executor, UnlockHelper repository, CallbackWrapper store, SettingsStore settings) {
    }
}
