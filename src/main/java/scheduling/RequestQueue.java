/*
 * A constructor taking an executor, repository, callback wrapper and settings store that stores
 * nothing.
 */
package scheduling;

import java.util.concurrent.Executor;

import persistence.Repository;

import sync.SettingsStore;

public class RequestQueue {
    public RequestQueue(Executor executor, Repository repository, CallbackWrapper store, SettingsStore settings) {
    }
}
