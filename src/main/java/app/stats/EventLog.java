package app.stats;

import app.net.BaseRequest;
import l9.b_2;

public class EventLog extends BaseRequest {
    @b_2("banben")
    public int version;
    @b_2("ku")
    public String warehouse = "ods_common";
    @b_2("biao")
    public String tableName;
    @b_2("event")
    public String eventName;
}
