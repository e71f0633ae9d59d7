/*
 * A shared default FlagGroup whose settings start out null.
 */
package flags;

public class FlagGroups {
    public static final FlagGroup DEFAULT = new FlagGroup();
}
