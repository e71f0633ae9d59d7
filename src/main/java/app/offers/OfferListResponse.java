package app.offers;

import beans.ResponseBase;

import json.FieldName;

public class OfferListResponse extends ResponseBase<OfferListResponse> {
    @FieldName("total")
    public int total;
    @FieldName("size")
    public int size;
    @FieldName("page")
    public int page;

    @FieldName("offerList")
    public Offer[] offers;
}
