/*
 * Builds a GET URL from a base URL plus query parameters, sends it over HTTPS with the entries of
 * the headers map, and returns the status code and the whole body read as UTF-8 text in an
 * HttpResponse. The request runs synchronously on the calling thread, so it belongs off the UI
 * thread. Callers fill the headers map after construction and before execute, since execute only
 * reads the map while it sets up the connection.
 */
package net.jalvovia;

import android.util.Log;

import util.ListUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import response.HttpResponse;

public class HttpRequest {
    public final String baseUrl;
    public final Map<String, String> params;
    /**
     * Starts empty and mutable; callers add entries to it before calling execute.
     */
    public final Map<String, String> headers;

    public HttpRequest(String baseUrl, Map<String, String> params) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Only values are URL-encoded and keys are appended raw; a null value becomes an empty value.
     * Parameters appear in the map's iteration order. For example, {b: "x y", c: null} gives the
     * query "b=x+y&c=".
     */
    public final String buildUrl(String baseUrl, Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return baseUrl;
        }

        Map.Entry<String, String> firstEntry = iterator.next();
        queryBuilder.append(firstEntry.getKey()).append("=").append(firstEntry.getValue() != null ? URLEncoder.encode(firstEntry.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            queryBuilder.append("&").append(entry.getKey()).append("=").append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }

        String queryString = queryBuilder.toString();
        if (queryString.isEmpty()) {
            return baseUrl;
        }
        // A base URL that already has a query gets the new pairs appended after "&". The extra "&"
        // is left out when the base already ends with one, so no empty pair is produced.
        if (baseUrl.contains("?")) {
            String query = baseUrl.endsWith("&") ? queryString : ListUtils.concat("&", queryString);
            return ListUtils.concat(baseUrl, query);
        }
        return ListUtils.concat(baseUrl, "?", queryString);
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        try {
            // The URL is built inside the try so that an encoding failure still reaches the
            // finally block.
            String url = buildUrl(baseUrl, params);

            String message = "GET Request URL: " + url;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            URL u = new URL(url);
            // The cast assumes an https URL; an http URL yields a connection of another type, and
            // the cast throws ClassCastException.
            connection = (HttpsURLConnection)u.openConnection();
            // Both the connect and the read timeouts are 10 seconds, in milliseconds.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for(Map.Entry<String, String> header : this.headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            connection.connect();
            int code = connection.getResponseCode();
            // For status codes of 400 and above, getInputStream throws an IOException, so those
            // responses never reach HttpResponse.
            inputStream = connection.getInputStream();
            String content = null;
            if(inputStream != null) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
                content = sb.toString();
            }
            return new HttpResponse(code, content);
        }  finally {
            // Runs on success and on failure: the stream is closed first, then the connection is
            // released.
            if(inputStream != null) {
                inputStream.close();
            }
            if(connection != null) {
                connection.disconnect();
            }
        }
    }
}
