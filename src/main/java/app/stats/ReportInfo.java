/*
 * Report request body carrying app, report and business-type IDs, an action, a token, extras and
 * content as strings, and the stay time as a float.
 */
package app.stats;

import app.net.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class ReportInfo extends BaseRequest {
    @SerializedName("appid")
    public String appId;
    @SerializedName("id")
    public String reportId;
    @SerializedName("bt")
    public String bizType;
    @SerializedName("a")
    public String action;
    @SerializedName("tk")
    public String token;
    @SerializedName("more")
    public String extras;
    @SerializedName("content")
    public String content;
    @SerializedName("wandian")
    public float stayTime;
}
