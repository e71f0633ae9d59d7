/*
 * Passes a push registration reply on to callback. On success it first copies the registry's token
 * into the static PushRegistry.savedToken, so the token is stored before the caller sees the
 * result.
 */
package push;

import network.ResultCallback;
import network.TypedCallback;
import response.PushResponse;

public class PushCallback extends TypedCallback<PushResponse> {
    public final PushRegistry registry;
    public final ResultCallback callback;

    public PushCallback(PushRegistry registry, ResultCallback callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, PushResponse result) {
        if (success) {
            PushRegistry.savedToken = registry.token;
        }
        callback.onResult(success, result);
    }
}
