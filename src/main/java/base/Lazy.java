package base;

/**
 * A value computed on first use.
 */
public interface Lazy {
}
