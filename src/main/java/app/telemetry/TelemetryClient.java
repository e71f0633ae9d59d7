/*
 * GoogleApi client that sends TelemetryData as a task call. The static block builds one shared Api
 * descriptor wired to TelemetryClientBuilder, which creates the TelemetryServiceClient connection.
 * Each instance passes that descriptor and the default settings to GoogleApi.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import internal.Features;

import wrapper.DataWrapper;

import feature.Feature;

import api.Api;
import api.GoogleApi;

import connection.TaskApiCall;

import service.TelemetryApi;
import service.TelemetryData;
import service.TelemetryOptions;

public final class TelemetryClient extends GoogleApi<TelemetryOptions> implements TelemetryApi {
    public static final Api<TelemetryOptions> API;

    static {
        Api.ClientKey<TelemetryServiceClient> clientKey = new Api.ClientKey<>();
        Api<TelemetryOptions> api = new Api<>("ClientTelemetry.API", (Api.AbstractClientBuilder) new TelemetryClientBuilder(), (Api.ClientKey) clientKey);
        API = api;
    }

    public TelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, API, telemetryOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task<Void> sendData(TelemetryData telemetryData) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.features = new Feature[]{Features.TELEMETRY};
        builder.autoResolve = false;
        builder.call = new DataWrapper(telemetryData);
        // The data goes into a DataWrapper as the call body, and the built call is handed to
        // GoogleApi with the int code 2.
        return doTaskApiCall(2, builder.build());
    }
}
