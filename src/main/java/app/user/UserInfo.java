package app.user;

/**
 * The user as the server registered them, kept in the prefs under "UINFO_KEY"
 * (ConfigManager.getUserInfo). The switches stay off until a saved user sets them.
 */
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
    public int dayIndex;
    public int openCount;
    /** The install condition that ConditionChecker matches. */
    public String application;
    /** Came through a rewarded campaign (remote config "RewardModel"). */
    public boolean rewardUser;
    public boolean enabled;
    public boolean popupEnabled;
    public boolean vip;
    public boolean isAmazon;
    public boolean showAmount;
    public boolean priorityOffersEnabled;
    public boolean abbreviated;
}
