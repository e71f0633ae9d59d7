/*
 * An empty class with no fields or methods.
 */
package pool;

public class HttpBuffer {
}
