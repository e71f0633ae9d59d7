/*
 * Gson-mapped record for one offer entry, holding offer and sub-item ids, a sub-item description,
 * and integer progress and status values.
 */
package app.offer;

import com.google.gson.annotations.SerializedName;

public class OfferRecord {
    @SerializedName("offerId")
    public String offerId;
    @SerializedName("progress")
    public int progress;
    @SerializedName("subId")
    public String subId;
    @SerializedName("subDesc")
    public String subDesc;
    @SerializedName("status")
    public int status;
}
