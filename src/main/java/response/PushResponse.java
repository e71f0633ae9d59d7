/*
 * The response type that PushCallback receives: a ResponseBase with untyped data.
 */
package response;

import beans.ResponseBase;

public class PushResponse extends ResponseBase<Object> {
}
