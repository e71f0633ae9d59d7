/*
 * Screen kinds, with DEFAULT as the only value.
 */
package screens;

public enum ScreenKind {
    DEFAULT
}
