package net;

import app.client.ApiClient;
import beans.ResponseBase;
import network.TypeToken;
import prefs.PrefsStore;

/** The answer to the AppsFlyer id upload ("/afunit"): once accepted it is not sent again. */
public class AfUnitCallback extends TypeToken<ResponseBase<Object>> {
    public AfUnitCallback(ApiClient client) {
    }

    @Override
    public void onResult(boolean success, ResponseBase<Object> result) {
        if (success) {
            PrefsStore.putBoolean("upload_afid", true);
        }
    }
}
