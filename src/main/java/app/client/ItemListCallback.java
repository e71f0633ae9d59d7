/*
 * Passes the server item array to the listener when the request succeeds, and null when it fails.
 */
package app.client;

import app.request.ServerItem;
import beans.ResponseBase;
import network.ResultCallback;
import network.TypedCallback;

public class ItemListCallback extends TypedCallback<ResponseBase<ServerItem[]>> {
    public final ResultCallback<ServerItem[]> callback;

    public ItemListCallback(ApiClient client, ResultCallback<ServerItem[]> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, ResponseBase<ServerItem[]> result) {
        callback.onResult(success, success ? result.data : null);
    }
}
