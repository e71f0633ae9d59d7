/*
 * Generic description of an API. Its type parameter O is the options type shared with the builder
 * passed to the constructor. AbstractClientBuilder subclasses create a client of type T from a
 * context, looper, client settings, options and connection callbacks. ClientKey carries its client
 * type C only as a type parameter.
 */
package api;

import android.content.Context;
import android.os.Looper;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import service.ClientSettings;

public class Api<O> {
    public Api(String name, AbstractClientBuilder<?, O> clientBuilder, ClientKey<?> clientKey) {
    }

    public static class ClientKey<C> {
    }

    public abstract static class AbstractClientBuilder<T, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O apiOptions,
                                      ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener);
    }
}
