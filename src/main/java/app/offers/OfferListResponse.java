/*
 * Gson response body for one page of offers: the total count, page size, page number, and the
 * offers under offerList.
 */
package app.offers;

import beans.ResponseBase;

import com.google.gson.annotations.SerializedName;

public class OfferListResponse extends ResponseBase<OfferListResponse> {
    @SerializedName("total")
    public int total;
    @SerializedName("size")
    public int size;
    @SerializedName("page")
    public int page;

    @SerializedName("offerList")
    public Offer[] offers;
}
