/*
 * Bar styles, with DEFAULT as the only value.
 */
package styles;

public enum BarStyle {
    DEFAULT
}
