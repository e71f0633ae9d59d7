/*
 * Holds the app's settings as one shared object that Gson fills from a JSON file in the assets and
 * that static getters read. load replaces the shared object with the parsed one. Until load runs,
 * or when reading fails, getInstance lazily creates an object holding the field initializers'
 * values. Each JSON key maps to the field named in its SerializedName annotation. Keys absent from
 * the file keep the field's initializer, because Gson builds the object through the no-argument
 * constructor.
 */
package config;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import app.util.AppLog;
import prefs.PrefsStore;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AppConfig {
    /**
     * Volatile so that a thread seeing a non-null reference also sees the fully built object; load
     * writes it directly, outside the lock used in getInstance.
     */
    public static volatile AppConfig instance;


    @SerializedName("debug")
    public boolean debug = false;


    @SerializedName("serverUrl")
    public String serverUrl = "";

    @SerializedName("statUrl")
    public String statUrl = null;
    @SerializedName("appKey")
    public String appKey = "";
    @SerializedName("appSecret")
    public String appSecret = "";
    @SerializedName("appId")
    public String appId = "";
    /** The Firebase installation id, once known. */
    public String appInstanceId;
    @SerializedName("umkAppId")
    public String umkAppId = "";
    @SerializedName("afDevKey")
    public String afDevKey = "";
    /**
     * The JSON key is spelled oneLinkID while the field is oneLinkId, so renaming either side
     * breaks the mapping.
     */
    @SerializedName("oneLinkID")
    public String oneLinkId = null;
    @SerializedName("nmKey")
    public String nmKey = null;
    @SerializedName("insUnitId")
    public String insUnitId = "";
    @SerializedName("videoUnitId")
    public String videoUnitId = "";
    @SerializedName("openUnitId")
    public String openUnitId = "";
    @SerializedName("bannerUnitId")
    public String bannerUnitId = null;
    @SerializedName("nativeUnitId")
    public String nativeUnitId = null;

    @SerializedName("email")
    public String email = null;

    @SerializedName("printLog")
    public boolean printLog = false;

    @SerializedName("enableLocalValue")
    public boolean enableLocalValue = false;

    @SerializedName("forceLocalValueConfig")
    public boolean forceLocalValueConfig = false;
    @SerializedName("localValueConfig")
    public String localValueConfig = "";


    /**
     * Each getter calls getInstance on every read, so it returns defaults before load and the
     * loaded object afterwards, never a cached older reference.
     */
    public static boolean isDebug() {
        AppConfig config = getInstance();
        return config.debug;
    }

    public static String getServerUrl() {
        AppConfig config = getInstance();
        return config.serverUrl;
    }

    public static String getAppKey() {
        AppConfig config = getInstance();
        return config.appKey;
    }

    public static String getSecret() {
        AppConfig config = getInstance();
        return config.appSecret;
    }

    /** The settings file shipped in the assets; the Application loads it at start. */
    public static final String FILE = "app_config.json";

    /** Fills the settings from the assets' settings file; without one the defaults stay. */
    public static AppConfig load(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE), "UTF-8")) {
            AppConfig config = new Gson().fromJson(reader, AppConfig.class);
            // Gson returns null for an empty stream; keeping the previous instance in that case
            // avoids publishing null.
            if (config != null) {
                instance = config;
            }
        } catch (IOException e) {
            AppLog.warn(e);
        }
        return getInstance();
    }

    // A stored value takes precedence over the configured default
    public static String getLocalValueConfig() {
        String localValueConfig = PrefsStore.getString("LocalValueConfig", null);
        // isEmpty treats a missing pref (null) and a stored empty string alike, so either falls
        // through to the configured value.
        if (TextUtils.isEmpty(localValueConfig)) {
            AppConfig config = AppConfig.getInstance();
            localValueConfig = config.localValueConfig;
        }
        return localValueConfig;
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                // The second check under the lock stops two racing threads from each creating and
                // publishing a separate object.
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }
}
