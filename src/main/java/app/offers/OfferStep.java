package app.offers;

import app.core.AppUtils;

import json.FieldName;

public class OfferStep {

    @FieldName("type")//任务类型
    public int type;
    @FieldName("title")
    public String title;
    @FieldName("des")
    public String description;

    @FieldName("index")
    public int index;//任务关卡
    @FieldName("discount")
    public double discount;//任务奖励折扣
    @FieldName("amount")
    public double amount;//任务金额

    @FieldName("limit")
    public double limit;
    @FieldName("current")
    public int current;//当前进度

    @FieldName("target")
    public int target;//最终目标
    @FieldName("fakeTarget")
    public int fakeTarget;

    @FieldName("id")
    public int id;


    public double getRewardFor(double taskAmountDiscount) {
        return AppUtils.multiplyDecimal(this.amount, taskAmountDiscount);
    }
}
