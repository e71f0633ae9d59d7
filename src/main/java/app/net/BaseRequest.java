package app.net;

/**
 * The base of the request beans. The bean's own fields are the body (or the query of a GET); these
 * three say how it is sent and are left out of the JSON.
 */
public class BaseRequest {
    /** "get" or "post". */
    public transient String method;
    /** The path under the server's address. */
    public transient String path;
    /** Sent as the "sign" header when set. */
    public transient String sign;
}
