package reward;

import app.offers.Offer;
import app.offers.OfferListResponse;
import network.ResultCallback;
import network.TypedCallback;

/** Reads a page of the offer list from the server's answer and hands its offers on (null on failure). */
public class UsageReportHandler extends TypedCallback<OfferListResponse> {
    public final ResultCallback<Offer[]> callback;

    public UsageReportHandler(ResultCallback<Offer[]> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, OfferListResponse response) {
        Offer[] offers = success && response != null && response.data != null ? response.data.offers : null;
        callback.onResult(offers != null, offers);
    }
}
