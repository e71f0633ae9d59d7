/*
 * Holds one cached event row: its date_id key, the event JSON, the time it was cached and its
 * retry count.
 */
package analytics.storage;

public class CachedEvent {
    public String dateId;
    public String data;
    public long cacheTime;
    public int retryNum;

    public CachedEvent(String dateId, String data, long cacheTime, int retryNum) {
        this.dateId = dateId;
        this.data = data;
        this.cacheTime = cacheTime;
        this.retryNum = retryNum;
    }
}
