package api;

import android.content.Context;
import android.os.Looper;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import service.ClientSettings;

/** A Play services API. */
public class Api<O> {
    public Api(String name, AbstractClientBuilder<?, O> clientBuilder, ClientKey<?> clientKey) {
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
