/*
 * Request body carrying only the AppsFlyer ID, under the appsflyerID key.
 */
package app.stats;

import app.net.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class AppsFlyerInfo extends BaseRequest {
    @SerializedName("appsflyerID")
    public String appsFlyerId;
}
