package managers;

import java.util.List;

import app.offers.Offer;
import network.ResultCallback;

/** The answer to a status query for the given offers, handed on to callback. */
public class OfferStatusCallback implements ResultCallback {
    public final ResultCallback callback;

    public OfferStatusCallback(List<Offer> offers, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, Object result) {
        callback.onResult(success, result);
    }
}
