/*
 * A lazily created singleton holding a push token loaded from preferences. It sends tokens to the
 * server and keeps the last accepted token in a static field.
 */
package push;

import app.client.ApiClient;
import app.stats.TokenInfo;
import config.AppConfig;
import network.ResultCallback;
import prefs.PrefsStore;

public class PushRegistry {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile PushRegistry instance;
    public static String savedToken;

    /**
     * Read from preference key FIREBASE_TOKEN when the instance is created, and null when the key
     * is absent.
     */
    public String token = PrefsStore.getString("FIREBASE_TOKEN", null);
    public boolean registered;

    public static PushRegistry getInstance() {
        if (instance == null) {
            synchronized (PushRegistry.class) {
                if (instance == null) {
                    instance = new PushRegistry();
                }
            }
        }
        return instance;
    }

    public void sendToken(final String token) {
        TokenInfo info = new TokenInfo();
        info.appId = AppConfig.getAppKey();
        info.token = token;
        info.method = "post";
        info.path = "";
        ApiClient.getInstance().send(info, "", new ResultCallback<Object>() {
            @Override
            public void onResult(boolean success, Object result) {
                if (success) {
                    // Only a successful send updates savedToken, so a failed one leaves the
                    // previous value.
                    savedToken = token;
                }
            }
        });
    }
}
