package app.user;

public class UserInfo {
    public String userId;
    public String displayName;
    public String region;
    /** The server's clock at registration, "yyyy-MM-dd HH:mm:ss". */
    public String serverTime;
    public int activeDays;
    public int registerDays;
    public long createTime;
    public int userLevel;
    public int openCount;
    /** The install condition that ConditionChecker matches. */
    public String application;
    /** A reward user: came through a rewarded campaign (remote config "RewardModel"). */
    public boolean enabled;
    public boolean popupEnabled;
    public boolean showAmount;
    public boolean priorityOffersEnabled;
}
