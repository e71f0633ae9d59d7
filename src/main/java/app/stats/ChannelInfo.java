package app.stats;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.config.ConfigManager;
import app.net.BaseRequest;
import l9.b_2;

public class ChannelInfo extends BaseRequest {
    @b_2("channel")
    public String channel;
    @b_2("site_id")
    public String siteId;
    @b_2("ids")
    public String ids;
    @b_2("vname")
    public String versionName;

    public ChannelInfo() {
        PackageManager packageManager = ConfigManager.application.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(ConfigManager.application.getPackageName(),0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
    }
}
