package pool;

/**
 * A response buffer.
 */
public class HttpResponse {
    public HttpResponse(int capacity, int flags) {
    }
}
