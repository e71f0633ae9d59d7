/*
 * Builder registered with TelemetryClient.API. buildClient passes each argument unchanged to a new
 * TelemetryServiceClient, whose config field keeps the TelemetryOptions.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import api.Api;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import service.ClientSettings;
import service.TelemetryOptions;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryOptions> {
    @Override
    public final TelemetryServiceClient buildClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new TelemetryServiceClient(context, looper, clientSettings, apiOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
