/*
 * When run, signals success with ConfigManager.userInfo through ConfigManager.configCallback,
 * which must already be set.
 */
package app.config;

import beans.ConfigItem;

import network.ResultCallback;

public class ConfigRefreshRunnable implements Runnable {
    public ConfigRefreshRunnable(ResultCallback<ConfigItem[]> callback){}

    @Override
    public void run() {
        ConfigManager.configCallback.onResult(true, ConfigManager.userInfo);
    }
}
