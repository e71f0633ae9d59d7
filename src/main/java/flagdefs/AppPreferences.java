/*
 * Exposes one shared MeasurementFlags instance, a different object from MeasurementFlags.INSTANCE.
 */
package flagdefs;

import flags.MeasurementFlags;

public class AppPreferences {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();
}
