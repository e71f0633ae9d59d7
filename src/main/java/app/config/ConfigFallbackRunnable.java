/*
 * When run, reports success with ConfigManager's current user info through
 * ConfigManager.configCallback, which must already be set.
 */
package app.config;

import beans.ConfigItem;

import network.ResultCallback;

public class ConfigFallbackRunnable implements Runnable {
    public ConfigFallbackRunnable(ResultCallback<ConfigItem[]> callback){}

    @Override
    public void run() {
        ConfigManager.configCallback.onResult(true, ConfigManager.userInfo);
    }
}
