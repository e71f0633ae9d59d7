/*
 * An empty interface with no methods, usable only as a type marker.
 */
package app.scroll;

public interface ScrollStateAdapter {
}
