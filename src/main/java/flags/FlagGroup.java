/*
 * Holds a settings object; value returns it exactly as it was set, which may be null.
 */
package flags;

public class FlagGroup {
    public Object settings;

    public Object value() {
        return settings;
    }
}
