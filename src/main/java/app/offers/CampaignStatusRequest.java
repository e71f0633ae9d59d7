package app.offers;

import beans.RequestBase;

import json.FieldName;

/** 领取任务请求 */
public class CampaignStatusRequest extends RequestBase {

    @FieldName("campId")
    public String campId;
    @FieldName("status")
    public int status;
}
