package app.config;

import core.AppHelper;

import dispatch.TaskExecutor;

import requests.TaskRequest;

public class ConfigLoadRunnable implements Runnable {
    public ConfigLoadRunnable(AppHelper appHelper){}

    @Override
    public void run() {
        ConfigManager.configCallback.onResult(true, ConfigManager.userInfo);
        TaskRequest request = new TaskRequest(6);
        TaskExecutor executor = TaskExecutor.getInstance();
        executor.execute(request);
    }
}
