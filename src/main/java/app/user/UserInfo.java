package app.user;

/**
 * The user as the server registered them, kept in the prefs under "UINFO_KEY"
 * (ConfigManager.getUserInfo), with the count of the app's starts.
 */
public class UserInfo {
    public String userId;
    public String displayName;
    public String region;
    /** The server's clock at registration, "yyyy-MM-dd HH:mm:ss". */
    public String serverTime;
    public int activeDays;
    /** Whole days since registration: 0 on the first day. */
    public int registerDays;
    public long createTime;
    public int userLevel;
    /** Starts of the app, counted by the launcher. */
    public int openCount;
    /** The install condition that ConditionChecker matches. */
    public String application;
    /** A reward user: came through a rewarded campaign (remote config "RewardModel"). */
    public boolean enabled;
    public boolean popupEnabled;
    public boolean showAmount;
    public boolean priorityOffersEnabled;
}
