package pool;

/**
 * A response buffer: its capacity and flags.
 */
public class HttpResponse {
    public final int capacity;
    public final int flags;

    public HttpResponse(int capacity, int flags) {
        this.capacity = capacity;
        this.flags = flags;
    }
}
