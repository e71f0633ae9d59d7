package analytics;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import analytics.storage.CachedEvent;
import analytics.storage.EventDatabaseHelper;
import app.config.ConfigManager;
import app.deviceinfo.BasicDeviceInfo;
import app.deviceinfo.ExtendedDeviceInfo;
import app.stats.EventLog;
import app.support.CrossProcessLock;
import app.util.AppLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import network.NetworkUtils;
import http.HttpClient;
import network.ResultCallback;

// 统计事件上报与缓存
public class EventReporter {
    public static EventReporter instance;

    public String visitorId = "1";
    public Timer timer;
    public ConnectivityReceiver connectivityReceiver;
    public boolean needBaseInfo = true;

    public EventReporter() {
        CrossProcessLock lock = new CrossProcessLock(14);
        // 删除无用缓存事件
        synchronized (lock) {
            ArrayList<String> expiredIds = new ArrayList<>();
            Cursor cursor = null;
            deleteExpired:
            {
                try {
                    cursor = EventDatabaseHelper.getInstance((Context) lock.secondary)
                            .query((String) lock.primary, new String[]{"date_id"}, "cache_time < ? or retry_num >= ?",
                                    new String[]{String.valueOf(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS), String.valueOf(5L)});
                    // 没有过期或超过重试次数的事件时不删除
                    if (cursor == null || cursor.getCount() <= 0) {
                        break deleteExpired;
                    }
                    cursor.moveToFirst();
                    do {
                        expiredIds.add(cursor.getString(cursor.getColumnIndex("date_id")));
                    } while (cursor.moveToNext());
                } catch (Exception ignored) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                lock.deleteInBatches(expiredIds);
            }
        }
        Context context = ConfigManager.application;
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(connectivityReceiver, filter);
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    // 打点 App打开
    public void reportAppOpen() {
        JsonObject eventData = new JsonObject();
        eventData.addProperty("request_id", UUID.randomUUID().toString());
        reportEvent("app_open", "4", 4, 1, "", eventData, true);
        startTimer();
    }

    //app在前台
    public void reportAppFront() {//打点
        JsonObject eventData = new JsonObject();
        eventData.addProperty("request_id", UUID.randomUUID().toString());
        reportEvent("app_front", "4", 4, 1, "", eventData, !ConfigManager.deferUpload);
        startTimer();
    }

    // 缓存事件
    public final void cacheEvent(BasicDeviceInfo event) {
        CrossProcessLock lock = new CrossProcessLock(14);
        ArrayList<CachedEvent> events = new ArrayList<>();
        events.add(new CachedEvent(event.uuid, event.toJson(), System.currentTimeMillis(), 0));
        lock.insertCacheEntries("90-5", events);
    }

    // 上报事件
    public void reportEvent(String eventName, String eventId, int eventVersion, int eventType, String recallId, Object eventData, boolean immediateSend) {
        String data = new Gson().toJson(eventData);
        sendEvent(eventName, eventId, eventVersion, eventType, recallId, data, immediateSend);
    }

    // 保存事件记录
    public final void recordEvent(String eventName, String eventId, int eventVersion, int eventType, String recallId, String data) {
        BasicDeviceInfo event = new BasicDeviceInfo(eventName, eventId, eventVersion, eventType, recallId, data);
        cacheEvent(event);
    }

    /**
     * 上报事件
     *
     * @param eventName     事件代码
     * @param eventId       事件主键
     * @param eventVersion  事件版本号
     * @param eventType     事件类型ID
     * @param recallId      召回ID
     * @param data          事件上报数据
     * @param immediateSend 是否直接上报
     */
    public void sendEvent(String eventName, String eventId, int eventVersion, int eventType, String recallId, String data, boolean immediateSend) {
        //将vid添加在正文
        if (TextUtils.isEmpty(data)) {
            data = "{\"vid\":" + visitorId + "}";
        } else {
            Gson gson = new Gson();
            JsonObject jdata = gson.fromJson(data, JsonObject.class);
            jdata.addProperty("vid", visitorId);
            data = jdata.toString();
        }
        AppLog.warn("打点:" + eventName + "__" + data);
        if (!NetworkUtils.isNetworkAvailable(ConfigManager.application)) {
            recordEvent(eventName, eventId, eventVersion, eventType, recallId, data);
            return;
        }
        // 打开、前台、退出事件或要求直接上报时立即上传
        if (eventName.equals("app_open") || eventName.equals("app_exit") || eventName.equals("app_front") || immediateSend) {
            BasicDeviceInfo event = new BasicDeviceInfo(eventName, eventId, eventVersion, eventType, recallId, data);
            EventLog eventLog = new EventLog();
            eventLog.tableName = "ods_common_user_event_1";
            eventLog.version = 13;
            eventLog.eventName = event.toJson();
            //上传到服务
            HttpClient.getInstance().upload(eventLog, new ResultCallback<Object>() {
                @Override
                public void onResult(boolean success, Object data) {
                    if (!success) {
                        // 缓存事件
                        cacheEvent(event);
                    }
                }
            });
        } else {
            // 保存事件记录
            recordEvent(eventName, eventId, eventVersion, eventType, recallId, data);
        }
    }

    // 上报设备基础信息
    public void reportBaseInfo() {
        if (!NetworkUtils.isNetworkAvailable(ConfigManager.application)) return;//无网返回
        if (!needBaseInfo) return;//已上报成功则返回
        ExtendedDeviceInfo baseInfo = new ExtendedDeviceInfo();
        EventLog eventLog = new EventLog();
        eventLog.tableName = "ods_common_user_base_info_1";
        eventLog.version = 15;
        eventLog.eventName = baseInfo.toJson();
        AppLog.warn("上报基础信息_" + baseInfo.serialNumber + "_" + baseInfo.emulator);
        HttpClient.getInstance().upload(eventLog, new ResultCallback<Object>() {
            @Override
            public void onResult(boolean success, Object data) {
                if (success) {
                    needBaseInfo = false;//更新了就不用再更新了
                } else {
                    needBaseInfo = true;//请求失败要再次更新
                }
            }
        });
    }

    public void startTimer() {
        if (timer != null) return;
        AppLog.debug("统计模块开始计时器:");
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                reportBaseInfo();//上报基础信息
                // 批量上传事件
                if (NetworkUtils.isNetworkAvailable(ConfigManager.application)) {
                    CrossProcessLock dao = new CrossProcessLock(14);
                    List<CachedEvent> list = new ArrayList<>();
                    List<CachedEvent> cached;
                    synchronized (dao) {
                        Cursor cursor = null;
                        cached = new ArrayList<>();
                        try {
                            cursor = EventDatabaseHelper.getInstance((Context) dao.secondary)
                                    .query((String) dao.primary, new String[]{"date_id", "data", "cache_time", "retry_num"},
                                            "cache_time >= ? and update_time < ? and protocol_code = ? and retry_num < ?",
                                            new String[]{String.valueOf(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS),
                                                    String.valueOf(System.currentTimeMillis() - 1000L), "90-5", String.valueOf(5L)});
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                do {
                                    String dateId = cursor.getString(cursor.getColumnIndex("date_id"));
                                    String data = cursor.getString(cursor.getColumnIndex("data"));
                                    long cacheTime = cursor.getLong(cursor.getColumnIndex("cache_time"));
                                    int retryNum = cursor.getInt(cursor.getColumnIndex("retry_num"));
                                    if (!TextUtils.isEmpty(data)) {
                                        cached.add(new CachedEvent(dateId, data, cacheTime, retryNum));
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception ignored) {
                        } finally {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                    list.addAll(cached);
                    List<List<CachedEvent>> lists = new ArrayList<>();
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i += 100) {
                            int t = i + 100;
                            lists.add(list.subList(i, t > list.size() ? list.size() : t));
                        }
                    }
                    if (lists.size() > 0) AppLog.debug("统计模块批量上传:");
                    for (List<CachedEvent> l : lists) {
                        ArrayList<String> eventIds = new ArrayList<>();
                        for (CachedEvent e : l) {
                            eventIds.add(e.dateId);
                        }
                        //批量删除
                        dao.deleteInBatches(eventIds);
                        StringBuilder eventNameBuilder = new StringBuilder();
                        for (CachedEvent e : l) {
                            eventNameBuilder.append(e.data + "\u0002");
                        }
                        EventLog eventLog = new EventLog();
                        eventLog.tableName = "ods_common_user_event_1";
                        eventLog.version = 13;
                        eventLog.eventName = eventNameBuilder.toString();
                        HttpClient.getInstance().upload(eventLog, new BatchUploadCallback(EventReporter.this, dao, l));
                    }
                }
            }
        }, 30 * 1000, 30 * 1000);
    }
}
