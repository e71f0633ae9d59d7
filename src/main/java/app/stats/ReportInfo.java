package app.stats;

import app.net.BaseRequest;
import l9.b_2;

public class ReportInfo extends BaseRequest {
    @b_2("id")
    public String reportId;
    @b_2("bt")
    public String bizType;
    @b_2("a")
    public String action;
    @b_2("tk")
    public String token;
    @b_2("more")
    public String extras;
    @b_2("content")
    public String content;
    @b_2("wandian")
    public float stayTime;
}
