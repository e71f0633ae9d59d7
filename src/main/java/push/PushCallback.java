package push;

import network.ResultCallback;
import network.TypeToken;
import response.PushResponse;

/** The answer to a push registration, handed whole to callback. */
public class PushCallback extends TypeToken<PushResponse> {
    public final ResultCallback callback;

    public PushCallback(PushRegistry registry, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, PushResponse result) {
        callback.onResult(success, result);
    }
}
