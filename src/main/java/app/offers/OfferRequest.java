/*
 * Request body that adds device, network, user and campaign details to BaseRequest for fetching
 * the offer list one page at a time. Gson writes each field under its annotated name, so renaming
 * a Java field keeps the wire format, but changing an annotation alters it.
 */
package app.offers;

import app.net.BaseRequest;

import com.google.gson.annotations.SerializedName;

/** 可执行的任务列表请求 */
public class OfferRequest extends BaseRequest {

    //支持分页
    @SerializedName("page")
    public int pageNumber;//页数
    @SerializedName("limit")
    public int pageSize;//每页数量

    @SerializedName("abId")
    public String abId;

    @SerializedName("siteId")
    public String siteId;//af_id
    @SerializedName("gaid")
    public String gaid;//谷歌id
    @SerializedName("os")
    public String os;

    /**
     * osVersion and osVersionInfo are separate wire fields, named osVersion and os_version, just
     * as deviceModel and device_model are. Each is sent independently.
     */
    @SerializedName("osVersion")
    public String osVersion;

    @SerializedName("osCode")
    public String osCode;//手机系统版本

    @SerializedName("deviceModel")
    public String deviceModel;//手机型号

    @SerializedName("netType")
    public String netType;//网络类型

    @SerializedName("simulator")
    public int simulator;//模拟器

    @SerializedName("campaign")
    public String campaign;//广告组名称

    @SerializedName("productVersion")
    public String productVersion;//版本

    @SerializedName("us")
    public String us;

    @SerializedName("pkgSort")
    public String pkgSort;

    @SerializedName("stimulate")
    public int stimulate;

    @SerializedName("os_version")
    public String osVersionInfo;//操作系统版本信息

    @SerializedName("device_model")
    public String deviceModelInfo;//设备型号

    @SerializedName("ua")
    public String userAgent;//浏览器ua协议

    @SerializedName("vpn")
    public int vpn;

    @SerializedName("filterEvent")
    public int filterEvent;//筛选offer类型
}
