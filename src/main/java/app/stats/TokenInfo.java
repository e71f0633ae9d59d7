/*
 * Request body pairing an app ID with a token, keyed appid and tk.
 */
package app.stats;

import app.net.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class TokenInfo extends BaseRequest {
    @SerializedName("appid")
    public String appId;
    @SerializedName("tk")
    public String token;
}
