/*
 * Adapts a typed server reply to a plain ResultCallback, passing on the success flag together with
 * the reply's code, or -1 when no reply body arrived.
 */
package app.reward;

import beans.ResponseBase;
import network.ResultCallback;
import network.TypedCallback;

public class PayoutCallback extends TypedCallback<ResponseBase<Object>> {
    public final ResultCallback callback;

    public PayoutCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, ResponseBase<Object> result) {
        callback.onResult(success, result == null ? -1 : result.code);
    }
}
