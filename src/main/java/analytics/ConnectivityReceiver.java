/*
 * On each broadcast, calls reportBaseInfo on the static EventReporter instance, but only when that
 * instance exists and NetworkUtils finds the network available for ConfigManager.application.
 */
package analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.ConfigManager;

import network.NetworkUtils;

/** 网络恢复时立即上报基础信息；缓存的事件由 EventReporter 的计时器批量上传 */
public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (EventReporter.instance != null && NetworkUtils.isNetworkAvailable(ConfigManager.application)) {
            EventReporter.instance.reportBaseInfo();
        }
    }
}
