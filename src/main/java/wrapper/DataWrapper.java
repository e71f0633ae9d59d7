/*
 * A class whose one constructor takes TelemetryData and has an empty body.
 */
package wrapper;

import service.TelemetryData;

public class DataWrapper {
    public DataWrapper(TelemetryData data) {
    }
}
