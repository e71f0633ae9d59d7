package responses;

import app.offer.OfferRecord;
import beans.ResponseBase;

/** The server's records of the steps of CPE offers. */
public class OfferRecordResult extends ResponseBase<OfferRecord[]> {
}
