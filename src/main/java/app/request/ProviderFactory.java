/*
 * Builds one of two objects depending on kind: 0 gives a LocalStore, any other value gives a
 * RequestQueue. The four wrapped providers are used by position in both cases, so what each must
 * supply changes with kind. Each get() call asks every wrapped provider it needs for a value and
 * constructs a new object from them.
 */
package app.request;

import android.content.Context;

import java.util.concurrent.Executor;

import inject.Provider;

import scheduling.CallbackWrapper;
import scheduling.LocalCache;
import scheduling.LocalStore;
import scheduling.RequestQueue;

import persistence.Repository;

import sync.SettingsStore;

import time.TimeSource;

public final class ProviderFactory implements Provider {

    /**
     * Chooses the product in get(); only 0 is special-cased, and every other value selects the
     * RequestQueue.
     */
    public final int kind;
    /**
     * Must yield a Context when kind is 0 and an Executor otherwise.
     */
    public final Provider contextProvider;
    /**
     * Supplies the Repository in both cases.
     */
    public final Provider dbProvider;
    /**
     * Must yield a LocalCache when kind is 0 and a CallbackWrapper otherwise.
     */
    public final Provider cacheProvider;
    /**
     * Must yield a TimeSource when kind is 0 and a SettingsStore otherwise.
     */
    public final Provider clockProvider;

    public ProviderFactory(final Provider contextProviderValue,
                                          final Provider dbProviderValue,
                                          final Provider cacheProviderValue,
                                          final Provider clockProviderValue,
                                            final int kindValue) {
        this.kind = kindValue;
        this.contextProvider = contextProviderValue;
        this.dbProvider = dbProviderValue;
        this.cacheProvider = cacheProviderValue;
        this.clockProvider = clockProviderValue;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // These casts throw ClassCastException if the providers were wired for the other
                // kind.
                return createLocalStore((android.content.Context)
                                    contextProvider.get(),
                                (persistence.Repository) dbProvider.get(),
                                (LocalCache)
                                        cacheProvider.get(),
                                (TimeSource)
                                        clockProvider.get());
            default:
                return createRequestQueue((java.util.concurrent.Executor)
                                contextProvider.get(),
                                (persistence.Repository) dbProvider.get(),
                                (scheduling.CallbackWrapper) cacheProvider.get(),
                                (SettingsStore)
                                        clockProvider.get());
        }
    }

    // The clock is resolved from its provider but not passed to the store.
    private LocalStore createLocalStore(final Context context,
                                                               final Repository repository,
                                                               final LocalCache cache,
                                                               final TimeSource clock) {
        return new LocalStore(context,
                repository,
                cache);
    }

    /**
     * Passes all four resolved values to RequestQueue in the order received.
     */
    private RequestQueue createRequestQueue(final Executor executor,
                                                              final Repository repository,
                                                              final CallbackWrapper store,
                                                              final SettingsStore settings) {
        return new RequestQueue(
                executor,
                repository,
                store,
                settings);
    }
}
