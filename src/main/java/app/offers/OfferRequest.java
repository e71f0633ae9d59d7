package app.offers;

import beans.RequestBase;

import json.FieldName;

/** 可执行的任务列表请求 */
public class OfferRequest extends RequestBase {

    //支持分页
    @FieldName("page")
    public int pageNumber;//页数
    @FieldName("limit")
    public int pageSize;//每页数量

    @FieldName("abId")
    public String abId;

    @FieldName("siteId")
    public String siteId;//af_id
    @FieldName("gaid")
    public String gaid;//谷歌id
    @FieldName("os")
    public String os;

    @FieldName("osVersion")
    public String osVersion;

    @FieldName("osCode")
    public String osCode;//手机系统版本

    @FieldName("deviceModel")
    public String deviceModel;//手机型号

    @FieldName("netType")
    public String netType;//网络类型

    @FieldName("simulator")
    public int simulator;//模拟器

    @FieldName("campaign")
    public String campaign;//广告组名称

    @FieldName("productVersion")
    public String productVersion;//版本

    @FieldName("us")
    public String us;

    @FieldName("pkgSort")
    public String pkgSort;

    @FieldName("stimulate")
    public int stimulate;

    @FieldName("os_version")
    public String osVersionInfo;//操作系统版本信息

    @FieldName("device_model")
    public String deviceModelInfo;//设备型号

    @FieldName("ua")
    public String userAgent;//浏览器ua协议

    @FieldName("vpn")
    public int vpn;

    @FieldName("filterEvent")
    public int filterEvent;//筛选offer类型
}
