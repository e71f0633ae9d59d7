/*
 * Gson data holder for one entry of ConfigRoot.moduleConfigs: counts, int codes, weight and rate
 * tables, and segment data that can arrive as an array or as a map from int key to a list of
 * AverageStats.
 */
package app.config3;

import adapter.BooleanAdapter;

import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/** 模块配置 */
public class ModuleConfig {
    @SerializedName("name")
    public String name;
    @SerializedName("total")
    public int total;
    @SerializedName("rewardTypes")
    public int[] rewardTypes;
    @SerializedName("rewardTypeStr")
    public String rewardTypeStr;

    /**
     * Gson reads this flag through BooleanAdapter instead of its default boolean handling.
     */
    @SerializedName("adIndependent")
    @JsonAdapter(BooleanAdapter.class)
    public boolean adIndependent;

    /**
     * Despite the name this is an int code, not a boolean.
     */
    @SerializedName("isWithholding")
    public int isWithholding;
    @SerializedName("lifeType")
    public int lifeType;

    @SerializedName("weightConfigs") public WeightConfig[] weightConfigs;
    @SerializedName("weightCheckType")
    public int weightCheckType;
    /**
     * Declared as Object, so Gson fills it with whatever generic structure the JSON holds: map,
     * list, string, number or boolean.
     */
    @SerializedName("extraJson")
    public Object extraJson;


    @SerializedName("adConfigs") public RateConfig[] adConfigs;
    @SerializedName("adPriorConfigs") public RateConfig[] adPriorConfigs;
    /**
     * Gson turns the JSON object's string keys into Integer keys, and LinkedHashMap keeps their
     * JSON order.
     */
    @SerializedName("segmentLookUp") public LinkedHashMap<Integer, List<AverageStats>> segmentLookUp;
    @SerializedName("segmentConfigs") public AverageStats[] segmentConfigs;
}
