package app.net;

public class BaseRequest {
    /** "get" or "post". */
    public transient String method;
    public transient String path;
    /** Sent as the "sign" header when set. */
    public transient String sign;
}
