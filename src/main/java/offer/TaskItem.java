/*
 * Gson-mapped task that combines its definition, its progress fields and an attached Offer; the
 * JSON key des fills description.
 */
package offer;

import com.google.gson.annotations.SerializedName;
import app.offers.Offer;

public class TaskItem {

	@SerializedName("id")
	public int id;

	@SerializedName("type")
	public int type;

	@SerializedName("target")
	public int target;

	@SerializedName("title")
	public String title;

	@SerializedName("des")
	public String description;

	@SerializedName("done")
	public boolean done;

	@SerializedName("reward")
	public double reward;

	@SerializedName("current")
	public long current;

	@SerializedName("begin")
	public long begin;

	@SerializedName("star")
	public int star;

	@SerializedName("offerBean")
	public Offer offerBean;

	// Copies only the task definition, not its progress or reward state
	public TaskItem(TaskItem taskItem) {
		// The source must be non-null; fields not copied keep Java defaults, so done is false,
		// reward, current and begin are zero, and offerBean is null.
		this.id = taskItem.id;
		this.type = taskItem.type;
		this.target = taskItem.target;
		this.title = taskItem.title;
		this.description = taskItem.description;
		this.star = taskItem.star;
	}

}
