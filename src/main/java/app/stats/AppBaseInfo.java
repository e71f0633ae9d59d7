/*
 * Request body describing the app and the device, filled at construction from
 * ConfigManager.application, its package manager, AppFilter, Build and the default Locale. Field
 * initializers run before the constructor body, so gid, productName and sdkVersionCode are already
 * set when the body starts. productName is then used to look up the package's version info.
 */
package app.stats;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.config.ConfigManager;
import app.filter.AppFilter;
import app.net.BaseRequest;
import java.util.Locale;
import java.util.Map;
import com.google.gson.annotations.SerializedName;

public class AppBaseInfo extends BaseRequest {
    @SerializedName("gid")
    public String gid = AppFilter.getAdId();
    @SerializedName("more")
    public Map<String, Object> extras;
    @SerializedName("oid")
    public String oid = null;
    @SerializedName("aid")
    public String aid = null;
    @SerializedName("productName")
    public String productName = ConfigManager.application.getPackageName();
    @SerializedName("vname")
    public String versionName;
    @SerializedName("vcode")
    public String versionCode;
    @SerializedName("bCodes")
    public String bizCodes;

    @SerializedName("local")
    public String locale;
    @SerializedName("paizi")
    public String phoneBrand;
    @SerializedName("xinghao")
    public String phoneModel;
    @SerializedName("ii")
    public String installId;
    @SerializedName("lan")
    public String language;
    @SerializedName("sdkvcode")
    public String sdkVersionCode = "32";

    public AppBaseInfo() {
        PackageManager packageManager = ConfigManager.application.getPackageManager();

        // A failed package lookup is swallowed, which leaves versionCode and versionName null
        // while the locale, brand, model and language fields are still filled.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(productName, 0);
            // The int version code is turned into text; for example, 12 becomes "12".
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
