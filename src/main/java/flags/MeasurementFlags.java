/*
 * Singleton flags holder whose get always returns the same FlagGroup, created together with the
 * instance.
 */
package flags;

public class MeasurementFlags {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();

    public final FlagGroup group = new FlagGroup();

    public FlagGroup get() {
        return group;
    }
}
