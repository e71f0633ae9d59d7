package pool;

/**
 * One buffer slot of a response.
 */
public class HttpBuffer {
}
