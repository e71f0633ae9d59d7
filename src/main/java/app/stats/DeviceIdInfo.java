package app.stats;

import app.filter.AppFilter;
import app.net.BaseRequest;
import java.util.TimeZone;
import l9.b_2;

public class DeviceIdInfo extends BaseRequest {
    @b_2("adid")
    public String adId = AppFilter.getAdId();
    @b_2("a")
    public String appCode;
    @b_2("b")
    public String deviceBrand = AppFilter.getDeviceBrand();
    @b_2("o")
    public String osVersion;
    @b_2("local")
    public String locale = AppFilter.getLocale();
    @b_2("tz")
    public String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    @b_2("from")
    public String source;
    @b_2("ii")
    public String installId;
}
