package app.scroll;

/**
 * Tells an over-scroll effect where a scrolling view stands.
 */
public interface ScrollStateAdapter {
}
