/*
 * Implements NotificationHelper by moving each request into a task: handle builds a k0_2 from this
 * dispatcher, the request, its callback, the sync state manager and the constant 3, and runs it on
 * the injected executor. Because the dispatcher passes itself, the task can reach its public
 * handler, store, repository and settings fields.
 */
package app.request;

import callback.Callback;

import com.applovin.impl.adview.k0_2;

import coroutines.CoroutineExceptionHandlers;
import runtime.Request;
import runtime.SyncStateManager;

import handlers.ResultHandler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import scheduling.CallbackWrapper;

import persistence.Repository;

import sync.SettingsStore;

public class RequestDispatcher implements NotificationHelper {

    public static final Logger LOGGER = Logger.getLogger(CoroutineExceptionHandlers.class.getName());

    public final Executor executor;
    public final ResultHandler handler;
    public final CallbackWrapper store;
    public final Repository repository;
    public final SettingsStore settings;

    public RequestDispatcher(final Executor executorValue, final ResultHandler handlerValue,
                                final CallbackWrapper storeValue, final Repository repositoryValue,
                                final SettingsStore settingsValue) {
        this.executor = executorValue;
        this.handler = handlerValue;
        this.store = storeValue;
        this.repository = repositoryValue;
        this.settings = settingsValue;
    }

    @Override
    public void handle(final Request request, final SyncStateManager syncStateManager,
                       final Callback callback) {
        // The callback is not called here; it is handed to the task along with the request and
        // sync state manager, and execute decides on which thread the task runs.
        final k0_2 task = new k0_2(
                this, request, callback, syncStateManager, 3);
        executor.execute(task);
    }
}
