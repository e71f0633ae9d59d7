/*
 * A binder proxy that makes calls on the given remote binder under the Google Play services client
 * telemetry interface descriptor.
 */
package app.telemetry;

import android.os.IBinder;

import app.ipc.RemoteProxy;

public class ClientTelemetryService extends RemoteProxy {
    public ClientTelemetryService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
