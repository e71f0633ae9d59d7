/*
 * Handles the result of one batch upload: on failure the batch is written back into the event
 * cache under protocol code 90-5, so a later timer pass can resend it.
 */
package analytics;

import java.util.List;

import app.support.CrossProcessLock;
import network.ResultCallback;

public class BatchUploadCallback implements ResultCallback<Object> {

    public final CrossProcessLock dao;
    public final List events;

    public BatchUploadCallback(EventReporter reporter, CrossProcessLock dao, List list) {
        this.dao = dao;
        this.events = list;
    }

    @Override
    public void onResult(boolean success, Object result) {
        if (!success) {
            // 上传失败，重新缓存这批事件
            dao.insertCacheEntries("90-5", events);
        }
    }
}
