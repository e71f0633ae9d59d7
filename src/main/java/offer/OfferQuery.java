/*
 * Gson request body that sends a list of offer ids under offerIdList.
 */
package offer;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.net.BaseRequest;

public class OfferQuery extends BaseRequest {

	@SerializedName("offerIdList")
	public List<String> offerIds;

}
