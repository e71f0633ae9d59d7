/*
 * Loads the app's local-value configuration into ConfigRegistry and reports completion to a static
 * callback, using static state shared with the runnables in this package. loadConfig takes the
 * first source that applies: a forced local config from AppConfig, then the cached string, then a
 * request to /table. The /table response is persisted in preferences, and the bundled local config
 * is used when the request fails. configCallback runs on the main thread with userInfo, so it must
 * be set before loadConfig is called with needCallback true. getUserInfo lazily restores the user
 * from preferences.
 */
package app.config;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import api.DownloadCallback;
import app.client.ApiClient;
import api.TableCallback;

import beans.ConfigItem;
import app.net.BaseRequest;
import app.user.UserInfo;

import cache.ConfigCache;
import app.json.MapTypeToken;

import app.shapes.AppHelpers;

import com.google.gson.Gson;

import app.filter.AppFilter;

import coroutines.ConfigRegistry;

import java.util.Map;
import java.util.Objects;

import network.ResultCallback;
import network.TaskDispatcher;

import app.stats.ChannelInfo;
import app.stats.DeviceIdInfo;

import prefs.PrefsStore;

import config.AppConfig;

/** 初始配置 */
public class ConfigManager extends ViewModel {
    public static Application application;
    // When set, app_front and app_exit wait for the batch upload instead of going out at once.
    public static boolean deferUpload;
    /**
     * Receives the completion signal on the main thread through TaskDispatcher, and every path in
     * the shown code passes success as true.
     */
    public static ResultCallback<UserInfo> configCallback;

    /**
     * Shared user record passed as-is to configCallback. It stays null until getUserInfo runs or
     * something assigns it.
     */
    public static UserInfo userInfo;

    /**
     * A non-empty value lets loadConfig initialise the registry from it without any network
     * request.
     */
    public static String cachedConfig;

    public static boolean configLoaded;

    /**
     * needCallback only decides whether configCallback is posted. The registry is initialised on
     * every path, though on the network path only once the response arrives.
     */
    public static void loadConfig(boolean needCallback) {
        if (AppConfig.getInstance().forceLocalValueConfig) {
            String local = AppConfig.getLocalValueConfig();
            ConfigRegistry.init(local);
            if (needCallback) {
                TaskDispatcher.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        configCallback.onResult(true, userInfo);
                    }
                });
            }
        } else {
            // TextUtils.isEmpty treats both null and "" as absent, so an empty cached string still
            // leads to a fetch.
            if (!TextUtils.isEmpty(cachedConfig)) {
                ConfigRegistry.init(cachedConfig);
                if (needCallback) {
                    TaskDispatcher.getInstance().postToMain(new Runnable() {
                        @Override
                        public void run() {
                            configCallback.onResult(true, userInfo);
                        }
                    });
                }
            } else {
                ApiClient loader = ApiClient.getInstance();
                // A response is used only if it succeeded and has at least one item. Each item
                // keyed LocalValueConfig is applied to the registry and saved to preferences. With
                // several such items the last one applied wins, and the callback is posted once
                // per match.
                ResultCallback<ConfigItem[]> callback = new ResultCallback<ConfigItem[]>() {
                    @Override
                    public void onResult(boolean success, ConfigItem[] result) {
                        if (success && result != null && result.length != 0) {
                            boolean found = false;
                            for (ConfigItem item : result) {
                                if (item.key.equals("LocalValueConfig")) {
                                    found = true;
                                    ConfigRegistry.init(item.value.toString());
                                    PrefsStore.putString("LocalValueConfig", item.value.toString());
                                    if (needCallback) {
                                        TaskDispatcher.getInstance().postToMain(new ConfigRefreshRunnable(this));
                                    }
                                }
                            }
                            if (!found) {
                                // Re-entering with a failure sends execution down the else branch,
                                // so a response lacking the key is treated exactly like a failed
                                // request and the bundled local config is used.
                                onResult(false, null);
                            }
                        } else {
                            ConfigRegistry.init(AppConfig.getLocalValueConfig());
                            if (needCallback) {
                                TaskDispatcher.getInstance().postToMain(new ConfigFallbackRunnable(this));
                            }
                        }
                    }
                };
                // Fails immediately with a NullPointerException if ApiClient has no instance.
                Objects.requireNonNull(loader);
                ChannelInfo channelInfo = new ChannelInfo();
                channelInfo.ids = "LocalValueConfig";
                channelInfo.channel = AppFilter.getInstance().channel;
                // The parsed map is cached on first use so later loads skip parsing configJson. A
                // null parse result leaves the cache empty, and the parse is retried next time.
                if (ConfigCache.values == null) {
                    ConfigCache.values = new Gson().fromJson(AppFilter.getInstance().configJson, new MapTypeToken());
                }
                Map<String, Object> map = ConfigCache.values;
                // siteId is the af_siteid value converted to text. It is an empty string when the
                // map is absent or has no such key.
                channelInfo.siteId = map == null || !map.containsKey("af_siteid") ? "" : ConfigCache.values.get("af_siteid").toString();
                channelInfo.method = "post";
                channelInfo.path = "/table";
                loader.send(channelInfo, "/table", new TableCallback(loader, callback));
            }
        }
    }

    /**
     * Requests /dl only while the user has no id; null and "" both count as missing. userInfo must
     * be non-null here, so getUserInfo should have run first.
     */
    public static void fetchDeepLinkConfig() {
        if (TextUtils.isEmpty(userInfo.userId)) {
            ApiClient loader = ApiClient.getInstance();
            AppHelpers listener = new AppHelpers();
            Objects.requireNonNull(loader);
            BaseRequest info = new DeviceIdInfo();
            info.method = "post";
            info.path = "/dl";
            loader.send(info, "/dl", new DownloadCallback(loader, listener));
        }
    }

    /**
     * Lookup order is the in-memory field, then the UINFO_KEY preference, then a new empty
     * UserInfo. The result is never null, and later calls return the same instance.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = PrefsStore.getObject("UINFO_KEY", UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

}
