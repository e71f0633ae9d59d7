/*
 * GmsClient subclass that describes the binder service behind TelemetryClient. It supplies the
 * service descriptor and start action strings, the required features, a minimum APK version and an
 * always-enabled flag. It builds connection extras from the stored TelemetryOptions. asInterface
 * turns the bound IBinder into a ClientTelemetryService proxy.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import internal.Features;

import feature.Feature;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import service.ClientSettings;
import service.GmsClient;
import service.TelemetryOptions;

public final class TelemetryServiceClient extends GmsClient<ClientTelemetryService> {
    public final TelemetryOptions config;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions telemetryOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.config = telemetryOptions;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return Features.REQUIRED;
    }

    @Override
    public final boolean isAlwaysEnabled() {
        return true;
    }

    @Override
    public final Bundle buildExtras() {
        TelemetryOptions telemetryOptions = this.config;
        // Null options throw NullPointerException here. The api string goes in under the key "api"
        // only when it is present, so a null api gives an empty Bundle.
        Objects.requireNonNull(telemetryOptions);
        Bundle bundle = new Bundle();
        String str = telemetryOptions.api;
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        ClientTelemetryService clientTelemetryService = null;
        if (iBinder != null) {
            // The descriptor must match getServiceDescriptor. An in-process binder that returns a
            // ClientTelemetryService is used directly; otherwise a new proxy wraps the remote
            // binder. A null binder gives null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            clientTelemetryService = queryLocalInterface instanceof ClientTelemetryService ? (ClientTelemetryService) queryLocalInterface : new ClientTelemetryService(iBinder);
        }
        return clientTelemetryService;
    }
}
