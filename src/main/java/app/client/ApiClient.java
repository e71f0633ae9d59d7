/*
 * Sends BaseRequest objects to the configured server on HttpTask in the background. For GET, the
 * request's simple fields go in the query string; for other methods, the request goes as a JSON
 * body. The response is parsed with Gson into the type that a TypedCallback declares, or into
 * ResponseBase otherwise. The callback then gets a success flag that also requires code 0 for
 * ResponseBase results.
 */
package app.client;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

import app.crypto.AesCipher;
import app.net.BaseRequest;
import app.util.AppLog;
import beans.ResponseBase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import config.AppConfig;
import network.HttpTask;
import network.ResultCallback;
import network.TypedCallback;

public class ApiClient {
    public static volatile ApiClient instance;
    public final Gson gson = new Gson();

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Only top-level primitive fields become query parameters, in the order of Gson's tree; nested
     * objects, arrays and null fields are left out. For example, fields a=1 and b="x y" give
     * "?a=1&b=x+y".
     */
    public String buildUrl(BaseRequest request, String path) {
        StringBuilder url = new StringBuilder(AppConfig.getServerUrl()).append(path);
        if ("get".equalsIgnoreCase(request.method)) {
            char separator = '?';
            for (Map.Entry<String, JsonElement> field : gson.toJsonTree(request).getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    url.append(separator).append(encode(field.getKey())).append('=').append(encode(field.getValue().getAsString()));
                    separator = '&';
                }
            }
        }
        return url.toString();
    }

    /**
     * An MD5 hex digest of the path, the request's JSON and the app secret, in that order.
     */
    public String sign(BaseRequest request, String path) {
        return AesCipher.md5Hex(path + gson.toJson(request) + AppConfig.getSecret());
    }

    public void send(BaseRequest request, String path, ResultCallback callback) {
        request(buildUrl(request, path), request, callback);
    }

    public void request(String url, BaseRequest request, final ResultCallback callback) {
        boolean get = "get".equalsIgnoreCase(request.method);
        // HttpTask gets 1 for GET and 2 for any other method.
        HttpTask task = new HttpTask(url, get ? 1 : 2);
        // Newlines are stripped from the request's sign, and a null sign stays null.
        task.sign = request.sign == null ? null : request.sign.replace("\n", "");
        if (!get) {
            task.contentType = "application/json";
            task.body = gson.toJson(request);
        }
        // Without a TypedCallback the response is parsed as a plain ResponseBase.
        final Type type = callback instanceof TypedCallback ? ((TypedCallback) callback).type : ResponseBase.class;
        task.callback = new HttpTask.HttpCallback() {
            @Override
            public void onSuccess(int code, String response) {
                Object result;
                try {
                    // An empty body, or JSON that fails to parse, gives a null result; the parse
                    // error is logged and not rethrown.
                    result = TextUtils.isEmpty(response) ? null : gson.fromJson(response, type);
                } catch (RuntimeException e) {
                    AppLog.warn(e);
                    result = null;
                }
                // A ResponseBase counts as success only with code 0; other parsed types count as
                // success whenever they are non-null.
                boolean success = result != null && (!(result instanceof ResponseBase) || ((ResponseBase) result).code == 0);
                callback.onResult(success, result);
            }

            @Override
            public void onError(int code, Throwable error) {
                // Transport errors reach the callback as failure with no result.
                AppLog.warn(error);
                callback.onResult(false, null);
            }
        };
        task.executeAsync(true);
    }

    /**
     * UTF-8 is always available, so the checked exception is turned into an unchecked one that
     * should never occur.
     */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
