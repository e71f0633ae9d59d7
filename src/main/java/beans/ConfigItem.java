/*
 * A string key-value pair that Gson maps from the JSON fields key and value.
 */
package beans;

import com.google.gson.annotations.SerializedName;

public class ConfigItem {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
}
