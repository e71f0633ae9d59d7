package measurement;

import flags.MeasurementFlags;

/**
 * Supplies the remote config flag group.
 */
public class RemoteConfig {
    public static final MeasurementFlags supplier = new MeasurementFlags();
}
