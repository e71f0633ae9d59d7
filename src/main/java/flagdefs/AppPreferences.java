package flagdefs;

import flags.MeasurementFlags;

/**
 * Supplies the app preference flag group.
 */
public class AppPreferences {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();
}
