/*
 * Abstract client base: each subclass describes the service it talks to and turns that service's
 * IBinder into the IInterface type T. The constructor accepts a context, looper, service id,
 * settings and connection callbacks, and stores none of them.
 */
package service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import feature.Feature;

public abstract class GmsClient<T extends IInterface> {
    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
                     ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
    }

    public abstract int getMinApkVersion();

    public abstract Feature[] getRequiredFeatures();

    public abstract boolean isAlwaysEnabled();

    public abstract Bundle buildExtras();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    /**
     * Converts a service binder into the interface object callers use.
     */
    public abstract IInterface asInterface(IBinder binder);
}
