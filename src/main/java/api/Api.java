package api;

import android.content.Context;
import android.os.Looper;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import service.ClientSettings;

/** A Play services API: its name, the builder of its client and the key of that client. */
public class Api<O> {
    public final String name;
    public final AbstractClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;

    public Api(String name, AbstractClientBuilder<?, O> clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Identifies the client of one API. */
    public static class ClientKey<C> {
    }

    /** Builds the client that talks to the service behind an API. */
    public abstract static class AbstractClientBuilder<T, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O apiOptions,
                                      ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener);
    }
}
