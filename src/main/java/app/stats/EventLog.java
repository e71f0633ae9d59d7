/*
 * Event log request body naming a table and an event, with an int version and the warehouse preset
 * to ods_common.
 */
package app.stats;

import app.net.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class EventLog extends BaseRequest {
    @SerializedName("banben")
    public int version;
    @SerializedName("ku")
    public String warehouse = "ods_common";
    @SerializedName("biao")
    public String tableName;
    @SerializedName("event")
    public String eventName;
}
