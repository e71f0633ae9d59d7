/*
 * Passes the response data to the listener whenever a response was parsed, even when its code
 * marks a failure. A null listener is skipped.
 */
package app.client;

import beans.ResponseBase;
import network.ResultCallback;
import network.TypedCallback;

public class RedeemCallback extends TypedCallback<ResponseBase<Object>> {
    public final ResultCallback callback;

    public RedeemCallback(ApiClient client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, ResponseBase<Object> result) {
        if (callback != null) {
            callback.onResult(success, result == null ? null : result.data);
        }
    }
}
