/*
 * Gson-mapped record of one offer's status code and revenue, keyed by offer id.
 */
package offer;

import com.google.gson.annotations.SerializedName;

public class OfferStatus {

	@SerializedName("offerId")
	public String offerId;

	@SerializedName("status")
	public int status;

	@SerializedName("revenue")
	public double revenue;

}
