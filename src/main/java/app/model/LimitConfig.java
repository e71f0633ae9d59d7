/*
 * Holds a per-package limit configuration that Gson fills by the keys in the SerializedName
 * annotations; the class has no logic of its own.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class LimitConfig {
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("target")
    public int target;
    @SerializedName("lessSeconds")
    public int lessSeconds;
    @SerializedName("jumpRate")
    public float jumpRate;
    @SerializedName("firstTarget")
    public int firstTarget;
    @SerializedName("displayMax")
    public int displayMax;
}
