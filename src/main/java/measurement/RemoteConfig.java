/*
 * Holds one shared MeasurementFlags instance, created when the class loads.
 */
package measurement;

import flags.MeasurementFlags;

public class RemoteConfig {
    public static final MeasurementFlags supplier = new MeasurementFlags();
}
