/*
 * Requests config groups for a comma-separated key list by posting to /table with the app's
 * channel, and hands the resulting ConfigGroup array to the caller.
 */
package net;

import app.client.ApiClient;
import app.filter.AppFilter;
import app.stats.ChannelInfo;
import beans.ResponseBase;
import network.ResultCallback;
import network.TypedCallback;
import settings.ConfigGroup;

public class ConfigClient {
    public static volatile ConfigClient instance;

    /** ids: the keys, comma-separated. */
    public void fetch(String ids, final ResultCallback callback) {
        ChannelInfo request = new ChannelInfo();
        request.ids = ids;
        request.channel = AppFilter.getInstance().channel;
        request.method = "post";
        request.path = "/table";
        ApiClient.getInstance().send(request, "/table", new TypedCallback<ResponseBase<ConfigGroup[]>>() {
            @Override
            public void onResult(boolean success, ResponseBase<ConfigGroup[]> result) {
                // On failure the caller gets null, and result is only dereferenced when success is
                // true.
                callback.onResult(success, success ? result.data : null);
            }
        });
    }
}
