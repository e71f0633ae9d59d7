/*
 * Holds impression and click callback string arrays, mapped from impCallback and clickCallback.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TrackingCallbacks {
    @SerializedName("impCallback")
    public String[] impCallbacks;
    @SerializedName("clickCallback")
    public String[] clickCallbacks;
}
