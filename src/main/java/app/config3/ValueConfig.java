/*
 * Gson data holder for the value half of ConfigRoot: a CurrencyTypeConfig table, weight and
 * segment tables, and exchange arrays. getTypeDict builds an int-keyed index of the type table on
 * first use and caches it in typeDict.
 */
package app.config3;

import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import exchange.CountryExchange;

/** 货币类型和汇率 */
public class ValueConfig {

    @SerializedName("typeConfigs")
    public CurrencyTypeConfig[] typeConfigs;
    @SerializedName("typeDict")
    public LinkedHashMap<Integer, CurrencyTypeConfig> typeDict;

    /** 按类型索引的货币配置，首次调用时由 typeConfigs 生成 */
    public LinkedHashMap<Integer, CurrencyTypeConfig> getTypeDict() {
        // The index is built only when the JSON gave no typeDict; if it did, the parsed map is
        // returned and typeConfigs is not read.
        if (typeDict == null) {
            typeDict = new LinkedHashMap<>();
            // A null typeConfigs throws NullPointerException here. On duplicate types the later
            // entry wins but keeps the first position: types 1, 2, 1 give two keys, with key 1
            // mapped to the third entry.
            for ( CurrencyTypeConfig config : typeConfigs) {
                typeDict.put(config.type, config);
            }
        }
        return typeDict;
    }

    @SerializedName("weightConfigs") public WeightConfig[] weightConfigs;
    @SerializedName("segmentConfigs") public AverageStats[] segmentConfigs;
    @SerializedName("segmentLookUp") public LinkedHashMap<Integer, List<AverageStats>>segmentLookUp;
    @SerializedName("countryExchanges") public CountryExchange[] countryExchanges;
    @SerializedName("usdExchanges") public UsdExchange[] usdExchanges;
}
