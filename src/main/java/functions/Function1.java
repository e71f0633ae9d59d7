/*
 * One-argument function interface that takes and returns plain Objects.
 */
package functions;

public interface Function1 {
    Object invoke(Object value);
}
