/*
 * Gson-mapped promotion with id, amount and time limit; the JSON key sucPeople fills successCount.
 */
package offer;

import com.google.gson.annotations.SerializedName;

public class Promotion {

	@SerializedName("id")
	public String id;

	@SerializedName("amount")
	public double amount;

	@SerializedName("timeLimit")
	public double timeLimit;

	@SerializedName("sucPeople")
	public int successCount;

}
