/*
 * A ResponseBase whose data is an array of OfferRecord.
 */
package responses;

import app.offer.OfferRecord;
import beans.ResponseBase;

public class OfferRecordResult extends ResponseBase<OfferRecord[]> {
}
