/*
 * Response handler that forwards the data of a ResponseBase to an optional callback, keeping the
 * success flag as reported.
 */
package app.client;

import beans.ResponseBase;
import network.ResultCallback;
import network.TypeToken;

public class RedeemCallback extends TypeToken<ResponseBase<Object>> {
    public final ResultCallback callback;

    public RedeemCallback(ApiClient client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, ResponseBase<Object> result) {
        if (callback != null) {
            // Unlike ItemListCallback, it passes data even when success is false, such as for a
            // response with a nonzero code. A missing callback is ignored.
            callback.onResult(success, result == null ? null : result.data);
        }
    }
}
