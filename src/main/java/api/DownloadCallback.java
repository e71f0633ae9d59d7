package api;

import app.client.ApiClient;
import beans.ResponseBase;
import network.ResultCallback;
import network.TypedCallback;
import user.UserInfoResponse;

/** The answer to the device registration ("/dl"): the user, handed to listener. */
public class DownloadCallback extends TypedCallback<ResponseBase<UserInfoResponse>> {
    public final ResultCallback listener;

    public DownloadCallback(ApiClient loader, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, ResponseBase<UserInfoResponse> result) {
        listener.onResult(success, success ? result.data : null);
    }
}
