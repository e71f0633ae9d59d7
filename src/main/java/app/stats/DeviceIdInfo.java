/*
 * Device identity request body; ad ID, brand and locale come from AppFilter as the object is
 * built, while appCode, osVersion, source and installId are left for callers.
 */
package app.stats;

import app.filter.AppFilter;
import app.net.BaseRequest;
import java.util.TimeZone;
import com.google.gson.annotations.SerializedName;

public class DeviceIdInfo extends BaseRequest {
    @SerializedName("adid")
    public String adId = AppFilter.getAdId();
    @SerializedName("a")
    public String appCode;
    @SerializedName("b")
    public String deviceBrand = AppFilter.getDeviceBrand();
    @SerializedName("o")
    public String osVersion;
    @SerializedName("local")
    public String locale = AppFilter.getLocale();
    /**
     * Short standard-time name of the default time zone, because the daylight flag passed is
     * false.
     */
    @SerializedName("tz")
    public String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    @SerializedName("from")
    public String source;
    @SerializedName("ii")
    public String installId;
}
