/*
 * Stores true under upload_afid in PrefsStore when the upload reply succeeds. A failed reply
 * leaves the flag unchanged, and the reply body is never read.
 */
package net;

import app.client.ApiClient;
import beans.ResponseBase;
import network.TypedCallback;
import prefs.PrefsStore;

public class AfUnitCallback extends TypedCallback<ResponseBase<Object>> {
    public AfUnitCallback(ApiClient client) {
    }

    @Override
    public void onResult(boolean success, ResponseBase<Object> result) {
        if (success) {
            PrefsStore.putBoolean("upload_afid", true);
        }
    }
}
