package beans;

import com.google.gson.annotations.SerializedName;

/** One key and value of the remote config. */
public class ConfigItem {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
}
