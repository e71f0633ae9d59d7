/*
 * A single shared instance holds the currency sign and the user's region, and every getInstance
 * call refreshes them from ConfigRegistry.rankingStore and ConfigManager's user info. The alias
 * accessors all return getInstance, so each caller sees values that were just refreshed. Static
 * helpers sum per-type scores from the ranking store, pass events to AppUtils.logEvent and pass
 * requests to the shared ApiClient.
 */
package analytics;

import java.util.Map;

import app.client.ApiClient;
import app.config.ConfigManager;
import app.core.AppUtils;
import app.language.RankingStore;
import app.net.BaseRequest;
import coroutines.ConfigRegistry;
import network.ResultCallback;
import network.TypedCallback;

public class AnalyticsLogger {
    /**
     * Volatile, so a thread that reads the field outside the lock sees the object fully built
     * inside the synchronized block.
     */
    public static volatile AnalyticsLogger instance;

    // The currency prefix put before amounts, under each name the screens read it by.
    public String currency, currencySign, currencySymbol, displayValue, prefix;
    public String name, code, mode;

    /**
     * The double check builds at most one instance, but the field writes below run on every call
     * and outside the lock.
     */
    public static AnalyticsLogger getInstance() {
        if (instance == null) {
            synchronized (AnalyticsLogger.class) {
                if (instance == null) {
                    instance = new AnalyticsLogger();
                }
            }
        }
        RankingStore store = ConfigRegistry.rankingStore;
        // A missing store, exchange rate or currency gives an empty string, so screens that join
        // the prefix with an amount never show "null".
        String sign = store == null || store.exchangeRate == null || store.exchangeRate.currency == null
                ? "" : store.exchangeRate.currency;
        instance.currency = instance.currencySign = instance.currencySymbol = instance.displayValue = instance.prefix = sign;
        String region = ConfigManager.getUserInfo().region;
        // A null region becomes "", and the same value goes into all three names.
        instance.name = instance.code = instance.mode = region == null ? "" : region;
        return instance;
    }

    public static AnalyticsLogger current() {
        return getInstance();
    }

    public static AnalyticsLogger getRegion() {
        return getInstance();
    }

    public static AnalyticsLogger getConfig() {
        return getInstance();
    }

    public static AnalyticsLogger getUserConfig() {
        return getInstance();
    }

    public static AnalyticsLogger getCurrent() {
        return getInstance();
    }

    public static AnalyticsLogger getState() {
        return getInstance();
    }

    public static AnalyticsLogger getCurrentUser() {
        return getInstance();
    }

    /**
     * Adds every score whose key starts with the type and an underscore, skipping null values.
     * With type 3, the keys "3_a"=2.0 and "3_b"=1.5 give 3.5, and "31_a" is left out because of
     * the underscore. With no store or no scores the result is 0.
     */
    public static double getRate(int type) {
        double sum = 0;
        RankingStore store = ConfigRegistry.rankingStore;
        if (store == null || store.scores == null) {
            return sum;
        }
        for (Map.Entry<String, Double> entry : store.scores.entrySet()) {
            if (entry.getKey().startsWith(type + "_") && entry.getValue() != null) {
                sum += entry.getValue();
            }
        }
        return sum;
    }

    public static double getValue(int type) {
        return getRate(type);
    }

    public static double getDouble(int type) {
        return getRate(type);
    }

    public static void logEvent(String eventName, Object... args) {
        AppUtils.logEvent(eventName, args);
    }

    public static void log(String eventName, Object... args) {
        AppUtils.logEvent(eventName, args);
    }

    /**
     * The typed callback tells ApiClient which class to parse the response into.
     */
    public static void send(BaseRequest request, String path, TypedCallback callback) {
        ApiClient.getInstance().send(request, path, callback);
    }

    public static void queryOffers(BaseRequest request, String path, ResultCallback callback) {
        ApiClient.getInstance().send(request, path, callback);
    }

    /**
     * This changes the caller's request to POST, so ApiClient sends its fields as a JSON body
     * rather than as a query string.
     */
    public static void requestPayout(BaseRequest account, String path, ResultCallback callback) {
        account.method = "post";
        ApiClient.getInstance().send(account, path, callback);
    }

    public static void submitAccount(BaseRequest account, String path, ResultCallback callback) {
        requestPayout(account, path, callback);
    }
}
