/*
 * An empty marker interface, implemented by SynchronizedLazyImpl.
 */
package base;

public interface Lazy {
}
