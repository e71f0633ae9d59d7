/*
 * Gson data holder for one entry of a type table; ValueConfig.getTypeDict indexes these entries by
 * their int type field.
 */
package app.config3;

import adapter.BooleanAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class CurrencyTypeConfig {
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    @SerializedName("min")
    public float minValue;
    /**
     * The JSON key is idWeight while the field is weightId, so match payloads by the key.
     */
    @SerializedName("idWeight")
    public String weightId;
    @SerializedName("idWeights")
    public int[] weightIds;
    @SerializedName("dotDigits")
    public int dotDigits;
    /**
     * Gson reads this flag through BooleanAdapter instead of its default boolean handling.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("isExchange")
    public boolean isExchange;
    @SerializedName("count")
    public int count;
}
