/*
 * Request body that adds a campaign id and an integer status to the BaseRequest fields for Gson
 * serialisation.
 */
package app.offers;

import app.net.BaseRequest;

import com.google.gson.annotations.SerializedName;

/** 领取任务请求 */
public class CampaignStatusRequest extends BaseRequest {

    @SerializedName("campId")
    public String campId;
    @SerializedName("status")
    public int status;
}
