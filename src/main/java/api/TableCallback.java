/*
 * When the request succeeds, the items of every config group are joined into one ConfigItem array,
 * keeping group order and skipping groups that have no items. On failure the callback gets null.
 */
package api;

import java.util.ArrayList;
import java.util.Collections;

import app.client.ApiClient;
import beans.ConfigItem;
import beans.ResponseBase;
import network.ResultCallback;
import network.TypedCallback;
import settings.ConfigGroup;

public class TableCallback extends TypedCallback<ResponseBase<ConfigGroup[]>> {
    public final ResultCallback<ConfigItem[]> callback;

    public TableCallback(ApiClient loader, ResultCallback<ConfigItem[]> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, ResponseBase<ConfigGroup[]> result) {
        ArrayList<ConfigItem> items = new ArrayList<>();
        if (success && result.data != null) {
            for (ConfigGroup group : result.data) {
                if (group.items != null) {
                    Collections.addAll(items, group.items);
                }
            }
        }
        // If the request succeeded but returned no data, the callback gets an empty array rather
        // than null.
        callback.onResult(success, success ? items.toArray(new ConfigItem[0]) : null);
    }
}
