/*
 * Lazily created singleton that uses double-checked locking on a volatile field. upload marks an
 * event log as a POST request and sends it through ApiClient to AppConfig's stat URL, reporting
 * the outcome to the callback.
 */
package http;

import app.client.ApiClient;
import app.stats.EventLog;
import config.AppConfig;
import network.ResultCallback;

public class HttpClient {
    public static volatile HttpClient instance;

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public void upload(EventLog log, ResultCallback<Object> callback) {
        log.method = "post";
        ApiClient.getInstance().request(AppConfig.getInstance().statUrl, log, callback);
    }
}
