/*
 * Empty function interface that declares no invoke method.
 */
package functions;

public interface Function0 {
}
