/*
 * Constructed from an executor, repository, store and settings; it keeps none of them.
 */
package scheduling;

import java.util.concurrent.Executor;

import persistence.UnlockHelper;

import sync.SettingsStore;

public class RequestQueue {
    public RequestQueue(Executor executor, UnlockHelper repository, CallbackWrapper store, SettingsStore settings) {
    }
}
