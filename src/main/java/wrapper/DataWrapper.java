package wrapper;

import service.TelemetryData;

/** The call that hands telemetry data to the telemetry service. */
public class DataWrapper {
    public final TelemetryData data;

    public DataWrapper(TelemetryData data) {
        this.data = data;
    }
}
