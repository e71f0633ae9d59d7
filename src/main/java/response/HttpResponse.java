/*
 * Constructed from a code and a body; it stores neither.
 */
package response;

public class HttpResponse {
    public HttpResponse(int code, String body) {
    }
}
