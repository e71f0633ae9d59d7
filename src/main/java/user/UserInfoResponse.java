/*
 * Gson model for a user info response, with each field read from the JSON key named in its
 * SerializedName.
 */
package user;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {
    /**
     * Gson leaves a field null when its key is absent from the JSON.
     */
    @SerializedName("userId")
    public String userId;
    /** Holds "active_days", "register_days" and "create_time". */
    @SerializedName("extras")
    public Map<String, Object> extras;
    /** "yyyy-MM-dd HH:mm:ss" */
    @SerializedName("serverTime")
    public String serverTime;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("region")
    public String region;
}
