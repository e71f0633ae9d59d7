package response;

import beans.ResponseBase;

/** The server's answer to a push registration. */
public class PushResponse extends ResponseBase<Object> {
}
