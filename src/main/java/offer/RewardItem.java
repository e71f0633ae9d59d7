/*
 * Gson-mapped reward entry pairing a package name and title with a reward amount.
 */
package offer;

import com.google.gson.annotations.SerializedName;

public class RewardItem {

	@SerializedName("packageName")
	public String packageName;

	@SerializedName("reward")
	public double reward;

	@SerializedName("title")
	public String title;

}
