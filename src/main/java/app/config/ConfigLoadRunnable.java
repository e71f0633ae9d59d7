/*
 * When run, signals config success through ConfigManager.configCallback and then posts a
 * TaskRequest built with 6 on the default EventBus.
 */
package app.config;

import app.core.AppHelper;

import org.greenrobot.eventbus.EventBus;

import events.TaskRequest;

public class ConfigLoadRunnable implements Runnable {
    public ConfigLoadRunnable(AppHelper appHelper){}

    @Override
    public void run() {
        ConfigManager.configCallback.onResult(true, ConfigManager.userInfo);
        // The request is posted only after the callback returns, so subscribers receive it after
        // completion has been signalled.
        TaskRequest request = new TaskRequest(6);
        EventBus executor = EventBus.getDefault();
        executor.post(request);
    }
}
