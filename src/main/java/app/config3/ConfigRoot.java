/*
 * Root of the parsed JSON tree: one value configuration plus an array of per-module
 * configurations.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;

public class ConfigRoot {
    @SerializedName("valueConfig") public ValueConfig valueConfig;

    @SerializedName("moduleConfigs")
    public ModuleConfig[] moduleConfigs;

}
