/*
 * Request body for channel, site and ids values, with versionName filled at construction from the
 * running app's own package info.
 */
package app.stats;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.config.ConfigManager;
import app.net.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class ChannelInfo extends BaseRequest {
    @SerializedName("channel")
    public String channel;
    @SerializedName("site_id")
    public String siteId;
    @SerializedName("ids")
    public String ids;
    @SerializedName("vname")
    public String versionName;

    public ChannelInfo() {
        PackageManager packageManager = ConfigManager.application.getPackageManager();

        // If the lookup fails it is ignored, versionName stays null, and channel, siteId and ids
        // are left for the caller to set.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(ConfigManager.application.getPackageName(),0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
    }
}
