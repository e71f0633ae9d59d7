package scheduling;

import java.util.concurrent.Executor;

import persistence.UnlockHelper;

import sync.SettingsStore;

/** Queues the upload of stored events on an executor. */
public class RequestQueue {
    public final Executor executor;
    public final UnlockHelper repository;
    public final CallbackWrapper store;
    public final SettingsStore settings;

    public RequestQueue(Executor executor, UnlockHelper repository, CallbackWrapper store, SettingsStore settings) {
        this.executor = executor;
        this.repository = repository;
        this.store = store;
        this.settings = settings;
    }
}
