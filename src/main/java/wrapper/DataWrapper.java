package wrapper;

import service.TelemetryData;

/** The call that hands telemetry data to the telemetry service. */
public class DataWrapper {
    public DataWrapper(TelemetryData data) {
    }
}
