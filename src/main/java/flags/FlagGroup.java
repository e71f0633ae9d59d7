package flags;

/**
 * A group of settings flags; {@link #value()} is its current value.
 */
public class FlagGroup {
    public Object settings;

    public Object value() {
        return settings;
    }
}
