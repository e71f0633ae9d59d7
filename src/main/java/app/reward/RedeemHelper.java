/*
 * Shared state and helpers for redeeming rewards: a lazily parsed config map, a persisted receipt
 * list, premium and debug checks, once-only analytics events, and the text shown for a redeem
 * item's pre-task. The receipt list is loaded from PrefsStore on first use and written back whole
 * after each add or remove, so getEntries is the one way to reach it. applyRedeem feeds a single
 * amount into the shared RankingStore, converting exchange currencies around applyRankings,
 * installs any pending levels and weights, and posts a TaskRequest on the EventBus.
 */
package app.reward;

import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import analytics.AnalyticsLogger;
import coroutines.ConfigRegistry;
import app.config.ConfigManager;
import app.config3.AverageStats;
import app.config3.PreReward;
import app.config3.WeightConfig;
import app.core.AppHelper;
import app.core.AppUtils;
import org.greenrobot.eventbus.EventBus;
import app.filter.AppFilter;
import app.json.MapTypeToken;
import app.language.Ranking;
import app.language.RankingStore;
import app.language.RecordList;
import app.model.Receipt;
import app.offers.RedeemItem;
import com.google.android.gms.common.GoogleApiAvailability;
import prefs.PrefsStore;
import events.TaskRequest;
import strings.StringDecoder;
import online.gamefusion.play.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RedeemHelper {

    /**
     * PrefsStore key under which the receipt list is stored as an array of Receipt.
     */
    public static final String entriesKey = StringDecoder.decode("", "");
    /**
     * Parsed once from AppFilter's configJson and never refreshed, so later config changes are not
     * seen by getJsonValue.
     */
    public static Map<String, Object> jsonCache = null;
    public static String message = "";
    /**
     * Volatile so other threads see the assigned list, but the list itself is a plain ArrayList
     * changed in place.
     */
    public static volatile List<Receipt> entries = null;

    public static String getJsonValue(String key) {
        if (jsonCache == null) {
            Gson gson = new Gson();
            MapTypeToken token = new MapTypeToken();
            jsonCache = gson.fromJson(AppFilter.getInstance().configJson, token);
        }
        // A missing key or a config that parses to null gives an empty string rather than null.
        if (jsonCache == null || !jsonCache.containsKey(key)) {
            return "";
        }
        // Values are returned through toString, so non-string values come back in their string
        // form.
        return jsonCache.get(key).toString();
    }

    public static int getCoinIcon() {
        if (ConfigManager.getUserInfo() == null) {
            return R.mipmap.ic_coin;
        }
        // Without user info the coin icon is used; the cash icon appears only when the user info
        // is enabled.
        if (ConfigManager.getUserInfo().enabled) {
            return R.mipmap.ic_cash;
        }
        return R.mipmap.ic_coin;
    }

    public static void addEntry(String receipt, double amount) {
        // Null or empty receipts are ignored.
        if (TextUtils.isEmpty(receipt)) {
            return;
        }
        List<Receipt> exist = getEntries();
        int i = 0;
        // A receipt already in the list makes this return early, so each receipt string appears at
        // most once.
        while (i < exist.size()) {
            if (!exist.get(i).receipt.equals(receipt)) {
                i++;
            } else {
                return;
            }
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Receipt entry = new Receipt(receipt, amount);
        exist.add(entry);
        // The whole list is saved back after every add.
        PrefsStore.putObject(entriesKey, (Object) exist);
    }

    public static List<Receipt> getEntries() {
        if (entries == null) {
            // On first access the stored array is copied into a mutable ArrayList; if nothing is
            // stored, an empty list is created and saved at once.
            Receipt[] array = PrefsStore.getObject(entriesKey, Receipt[].class);
            if (array == null) {
                entries = new ArrayList();
                PrefsStore.putObject(entriesKey, entries);
            } else {
                entries = new ArrayList(Arrays.asList(array));
            }
        }
        return entries;
    }

    public static void removeEntry(String receipt) {
        // Null is ignored; only the first entry with a matching receipt is removed, then the list
        // is saved.
        if (receipt == null) {
            return;
        }
        List<Receipt> list = getEntries();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        int i = 0;
        while (i < list.size()) {
            if (!list.get(i).receipt.equals(receipt)) {
                i++;
            } else {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                double removedAmount = list.get(i).amount;
                list.remove(i);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                list.size();
                PrefsStore.putObject(entriesKey, (Object) list);
                return;
            }
        }
    }

    public static double getRateValue() {
        return AnalyticsLogger.getRate(8);
    }

    public static boolean isDebugMode() {
        // Debug mode is inferred from whether the current state's name contains a decoded marker.
        return AnalyticsLogger.getState().name.contains(StringDecoder.decode("", ""));
    }

    public static boolean isPremium() {
        String premium = AppUtils.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The comparison ignores case, and a null stored value means not premium.
        return premium != null && premium.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    public static boolean isRedeemEnabled() {
        return AppUtils.getBoolean(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static void reportEvent(String event) {
        // Each event name doubles as its own PrefsStore flag, so an event is logged only once
        // until prefs are cleared; Firebase receives it only when Play Services reports code 0,
        // which is SUCCESS.
        if (!PrefsStore.getBoolean(event, false)) {

            AnalyticsLogger.logEvent(event, null);
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ConfigManager.application) == 0) {
                FirebaseAnalytics.getInstance(ConfigManager.application).logEvent(event, null);
            }
            PrefsStore.putBoolean(event, true);
        }
    }

    public static String getRedeemText(RedeemItem item) {
        int count = item.preTaskCount;
        // A zero preTaskCount records a flag in prefs; premium users with preTaskDone 0 get text
        // built around the item amount, all others the completed text.
        if (count == 0) {
            PrefsStore.putBoolean(StringDecoder.decode("", ""), true);
            if (item.preTaskDone == 0 && RedeemHelper.isPremium()) {
                return (StringDecoder.decode("", "") + AppUtils.formatDouble(item.amount)) + StringDecoder.decode("", "");
            }
            return AppHelper.formatHtmlString(R.string.redeem_pre_task_completed)
                    .toString();
        } else if (item.preTaskType == 1) {
            return AppHelper.formatHtmlString(R.string.novice_redeem_pre_task_des, count)
                    .toString();
        } else {
            return AppHelper.formatHtmlString(R.string.novice_redeem_pre_task_collect_des, count)
                    .toString();
        }
    }

    public static void applyRedeem(double amount) {
        ArrayList<Ranking> items = new ArrayList<>();
        // The single Ranking is built with 8, the same number getRateValue passes to
        // AnalyticsLogger.getRate.
        items.add(new Ranking(8, amount, 0));
        RankingStore study = ConfigRegistry.rankingStore;
        if (!TextUtils.isEmpty("")) {
            for (int i = 0; i < items.size(); i++) {
                Ranking s = items.get(i);
                String key = s.priority + "_" + s.level;
                if (study.scores.containsKey(key)) {
                    if (study.config.getTypeDict().get(s.priority).isExchange) {
                        study.scores.put(key, study.scores.get(key) - s.ratio / study.exchangeRate.rate);
                    } else {
                        study.scores.put(key, study.scores.get(key) - s.ratio);
                    }
                }
            }
        }
        // Exchange currencies are stored in base units while the rankings are applied
        for (int i = 0; i < items.size(); i++) {
            if (study.config.getTypeDict().get(items.get(i).priority).isExchange) {
                items.get(i).ratio /= study.exchangeRate.rate;
            }
        }
        study.applyRankings(items);
        Gson gson = new Gson();
        RecordList listType = new RecordList(study);
        // savedJson is round-tripped through Gson into PreReward objects; exchange-type entries
        // are then scaled by the rate on this copy only.
        List<PreReward> list = gson.fromJson(gson.toJson(study.savedJson), listType);
        for (int j = 0; j < list.size(); j++) {
            if (study.config.getTypeDict().containsKey(list.get(j).priority) && study.config.getTypeDict().get(list.get(j).priority).isExchange) {
                list.get(j).ratio *= study.exchangeRate.rate;
                PreReward reward = list.get(j);
                String currency = study.exchangeRate.currency;
            }
        }
        LinkedHashMap<Integer, List<AverageStats>> oldLevels = study.pendingLevels;
        WeightConfig[] datas = study.pendingWeights;
        // Pending levels and weights, when present, replace the config's values and are cleared so
        // each set is applied once.
        if (oldLevels != null) {
            study.config.segmentLookUp = oldLevels;
            study.pendingLevels = null;
        }
        if (datas != null) {
            study.config.weightConfigs = datas;
            study.pendingWeights = null;
        }
        // Ratios are multiplied back so the items end at their original values; e.g. 10 times rate
        // 10 returns to 100.
        for (int i = 0; i < items.size(); i++) {
            if (study.config.getTypeDict().get(items.get(i).priority).isExchange) {
                items.get(i).ratio *= study.exchangeRate.rate;
                Ranking ranking = items.get(i);
                String currency = study.exchangeRate.currency;
            }
        }
        // A TaskRequest with code 7 on the default EventBus notifies subscribers after the ranking
        // update.
        TaskRequest task = new TaskRequest(7);
        EventBus.getDefault().post(task);
    }
}
