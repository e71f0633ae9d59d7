package app.offers;

import beans.RequestBase;

import com.google.gson.annotations.SerializedName;

/** 领取任务请求 */
public class CampaignStatusRequest extends RequestBase {

    @SerializedName("campId")
    public String campId;
    @SerializedName("status")
    public int status;
}
