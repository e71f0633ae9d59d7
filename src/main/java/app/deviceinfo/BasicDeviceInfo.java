/*
 * Analytics event record. The constructor fills the event fields, each instance gets a random
 * UUID, and toJson writes all fields, uuid included, as JSON through Gson.
 */
package app.deviceinfo;

import com.google.gson.Gson;

import java.util.UUID;

/** 一条统计事件；uuid 是它在缓存表中的 date_id */
public class BasicDeviceInfo {
    /**
     * Assigned at construction, so two events with identical fields still get distinct ids.
     */
    public String uuid = UUID.randomUUID().toString();
    public String eventName;
    public String eventId;
    public int eventVersion;
    public int eventType;
    public String recallId;
    public String data;

    public BasicDeviceInfo(String eventName, String eventId, int eventVersion, int eventType, String recallId, String data) {
        this.eventName = eventName;
        this.eventId = eventId;
        this.eventVersion = eventVersion;
        this.eventType = eventType;
        this.recallId = recallId;
        this.data = data;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
