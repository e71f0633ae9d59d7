package app.stats;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.config.ConfigManager;
import app.filter.AppFilter;
import app.net.BaseRequest;
import java.util.Locale;
import java.util.Map;
import l9.b_2;

public class AppBaseInfo extends BaseRequest {
    @b_2("gid")
    public String gid = AppFilter.getAdId();
    @b_2("more")
    public Map<String, Object> extras;
    @b_2("oid")
    public String oid = null;
    @b_2("aid")
    public String aid = null;
    @b_2("productName")
    public String productName = ConfigManager.application.getPackageName();
    @b_2("vname")
    public String versionName;
    @b_2("vcode")
    public String versionCode;
    @b_2("bCodes")
    public String bizCodes;

    @b_2("local")
    public String locale;
    @b_2("paizi")
    public String phoneBrand;
    @b_2("xinghao")
    public String phoneModel;
    @b_2("ii")
    public String installId;
    @b_2("lan")
    public String language;
    @b_2("sdkvcode")
    public String sdkVersionCode = "32";

    public AppBaseInfo() {
        PackageManager packageManager = ConfigManager.application.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(productName, 0);
            versionCode = String.valueOf(packageInfo.versionCode);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }

        locale = AppFilter.getLocale();
        phoneBrand = Build.BRAND;
        phoneModel = Build.MODEL;
        installId = null;
        language = Locale.getDefault().getLanguage();
    }
}
