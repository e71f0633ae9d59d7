/*
 * Gson model of one reward step, holding its type, display text, level index, amount and progress
 * counters. Its reward for a multiplier comes from AppUtils.multiplyDecimal applied to amount.
 */
package app.offers;

import app.core.AppUtils;

import com.google.gson.annotations.SerializedName;

public class OfferStep {

    @SerializedName("type")//任务类型
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("des")
    public String description;

    @SerializedName("index")
    public int index;//任务关卡
    @SerializedName("discount")
    public double discount;//任务奖励折扣
    @SerializedName("amount")
    public double amount;//任务金额

    @SerializedName("limit")
    public double limit;
    @SerializedName("current")
    public int current;//当前进度

    @SerializedName("target")
    public int target;//最终目标
    @SerializedName("fakeTarget")
    public int fakeTarget;

    @SerializedName("id")
    public int id;


    /**
     * Offer code passes the offer's buff here, and the step's own discount field does not enter
     * this calculation.
     */
    public double getRewardFor(double taskAmountDiscount) {
        return AppUtils.multiplyDecimal(this.amount, taskAmountDiscount);
    }
}
