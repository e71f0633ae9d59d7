/*
 * Constructed from a capacity and flags; it stores no state.
 */
package pool;

public class HttpResponse {
    public HttpResponse(int capacity, int flags) {
    }
}
