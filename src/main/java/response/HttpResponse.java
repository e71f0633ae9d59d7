package response;

/** An HTTP answer. */
public class HttpResponse {
    public HttpResponse(int code, String body) {
    }
}
