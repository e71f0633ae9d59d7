/*
 * Manages the redeemable items: loads them from config and prefs, pairs them with server items,
 * sorts them for display and submits redeem requests. ensureLoaded fills the static items and
 * savedItem caches on demand, and most methods call it first. loadItems fetches server items,
 * attaches a matching one to each sorted item and records its name in selectedName, which both
 * submit paths later send as the pay type. Prefs keys built from countKeyPrefix plus an item id
 * and flagKeyPrefix plus an amount hold per-item counts and flags.
 */
package app.reward;

import android.text.TextUtils;

import analytics.AnalyticsLogger;
import app.client.ApiClient;
import app.client.ItemListCallback;
import app.net.BaseRequest;
import app.client.RedeemCallback;
import app.config.ConfigManager;
import app.core.AppUtils;
import app.loading.LoadingDialog;
import app.filter.AppFilter;
import app.offers.RedeemItem;
import app.offers.Offer;
import app.redeem.NoviceGuide;
import app.request.ServerItem;
import app.reward2.AppSession;
import app.reward2.AppSession.RedeemState;
import app.stats.ItemListRequest;
import app.stats.WithdrawInfo;
import prefs.PrefsStore;
import strings.StringDecoder;
import app.belveRo.BelveRoManager;
import g.f.c.n.ui.p.MainActivity;
import network.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RewardItemManager {

    /**
     * Cached config items; stays null until config gives a value, and getNextItem replaces null
     * with an empty array.
     */
    public static RedeemItem[] items;
    public static RedeemItem savedItem;
    /**
     * Set only when the server returns a non-empty list; together with items it lets loadItems
     * skip the network.
     */
    public static ServerItem[] serverItems;
    /**
     * Name of the last server item matched in loadItems, used as the pay type by submitRedeem and
     * postRedeem.
     */
    public static String selectedName;
    public static final String countKeyPrefix = StringDecoder.decode("", "");
    public static final String flagKeyPrefix = StringDecoder.decode("", "");

    public static RedeemItem getNextItem() {
        RedeemItem result;
        ensureLoaded();
        // With no items a placeholder with amount 5000000 and a decoded id is returned, so callers
        // always get an object.
        if (items == null || items.length == 0) {
            items = new RedeemItem[0];
            result = new RedeemItem();
            result.amount = 5000000.0d;
            result.id = StringDecoder.decode("", "");
            return result;
        }
        double rate = RedeemHelper.getRateValue();
        int i = 0;
        while (i < items.length) {
            // An item qualifies when its amount is not flagged, the rate reaches amount times
            // 10000 and no count is stored for its id (default -1); e.g. amount 0.5 needs a rate
            // of at least 5000.
            if (!isFlagged(items[i].amount) && rate >= items[i].amount * 10000.0d
                    && PrefsStore.getInt(countKeyPrefix + items[i].id, -1) == -1) {
                result = items[i];
                return result;
            }
            i++;
        }
        // When no item qualifies, the last item is returned.
        return items[items.length - 1];
    }

    public static boolean isFlagged(double amount) {
        ensureLoaded();
        // The key joins the prefix with the double's string form, e.g. 0.5 gives the prefix plus
        // "0.5", so clearFlag must be passed the same double.
        return PrefsStore.getBoolean(flagKeyPrefix + amount, false);
    }

    public static double getMinPrice() {
        ensureLoaded();
        if (items == null || items.length == 0) {
            return getNextItem().amount;
        }
        int i = 0;
        while (i < items.length) {
            // The minimum price is the first item with both minLevel and maxLevel at -1; if there
            // is none, the first item's amount.
            if (items[i].minLevel != -1 || items[i].maxLevel != -1) {
                i++;
            } else {
                return items[i].amount;
            }
        }
        return items[0].amount;
    }

    public static void ensureLoaded() {
        if (savedItem == null) {
            savedItem = PrefsStore.getObject(StringDecoder.decode("", ""), RedeemItem.class);
        }
        if (items == null) {
            items = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), RedeemItem[].class);
        }
        AppUtils.getDouble(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static void loadItems(ResultCallback<RedeemItem[]> callback) {
        // With both caches present the sorted items are returned at once without a request.
        if (items != null && serverItems != null) {
            callback.onResult(true, getSortedItems());
            return;
        }
        ensureLoaded();
        ResultCallback<ServerItem[]> callback2 = new ResultCallback<ServerItem[]>() {
            @Override
            public void onResult(boolean success, ServerItem[] result) {
                int i;
                int j;
                // Items are sorted before matching, so attached server items land on the array
                // that is returned.
                RedeemItem[] itemSort = getSortedItems();
                String state = AnalyticsLogger.getState().name;
                boolean p = RedeemHelper.isPremium();
                // On failure or an empty result the callback still reports success, with the items
                // left unmatched.
                if (success && result.length != 0) {
                    serverItems = result;
                    i = 0;
                    while (i < result.length) {
                        j = 0;
                        while (j < itemSort.length) {
                            // Attach the server item whose price matches and whose name fits the premium state or region
                            if (Math.abs(result[i].price - itemSort[j].amount) < 0.001d && ((p && result[i].name.toLowerCase().contains(StringDecoder.decode("", ""))) || ((state.contains(StringDecoder.decode("", "")) && result[i].name.toLowerCase().contains(StringDecoder.decode("", "")) && !p) || (state.contains(StringDecoder.decode("", "")) && result[i].name.toLowerCase().contains(StringDecoder.decode("", "")))))) {
                                selectedName = result[i].name;
                                itemSort[j].serverItem = result[i];
                                break;
                            }
                            j++;
                        }
                        i++;
                    }
                }
                callback.onResult(true, itemSort);
            }
        };
        ApiClient api = ApiClient.getInstance();
        BaseRequest request = new ItemListRequest();
        request.path = api.buildUrl(request, "");
        request.method = "get";
        // The request is a GET on the path built by buildUrl, and its result reaches callback2
        // through ItemListCallback.
        api.send(request, "", new ItemListCallback(api, callback2));
    }

    public static RedeemItem[] getSortedItems() {
        ensureLoaded();
        if (items == null) {
            return new RedeemItem[0];
        }
        ArrayList<RedeemItem> available = new ArrayList();
        ArrayList<RedeemItem> paid = new ArrayList();
        List<Offer> appList = AppUsageTracker.refreshTrackedApps(false);
        AppUsageTracker.loadState();
        int j = 0;
        while (j < appList.size()) {
            long time = appList.get(j).foregroundTime;
            int day = appList.get(j).status;
            j++;
        }
        List<Offer> completeApps = AppUsageTracker.archivedApps;
        j = 0;
        while (j < completeApps.size()) {
            long timejd = completeApps.get(j).foregroundTime;
            j++;
        }
        completeApps.size();
        NoviceGuide.readSavedStage();
        int userLevel = ConfigManager.getUserInfo().userLevel;
        int i = 0;
        while (i < items.length) {
            // By precedence this is (not LOCKED and not redeemed) or isPriority, so priority items
            // are always available whatever their state.
            if (AppSession.getState(items[i]) != RedeemState.LOCKED && !AppSession.isRedeemed(items[i].id)
                    || BelveRoManager.isPriority(items[i])) {
                available.add(items[i]);
            } else {
                paid.add(items[i]);
            }
            i++;
        }
        // Only available items are sorted; the rest keep config order and are appended after them.
        Collections.sort(available, new ItemOrderComparator());
        available.addAll(paid);
        RedeemItem[] result = new RedeemItem[available.size()];
        int count = available.size();
        i = 0;
        while (i < count) {
            result[i] = available.get(i);
            i++;
        }
        return result;
    }

    public static void clearFlag(double amount) {
        // Sets the flag for this amount to true, which makes getNextItem skip it; if savedItem has
        // the same amount it is cleared and null is stored.
        PrefsStore.putBoolean(flagKeyPrefix + amount, true);
        if (savedItem != null && Math.abs(amount - savedItem.amount) < 0.001d) {
            savedItem = null;
            PrefsStore.putObject(StringDecoder.decode("", ""), savedItem);
        }
    }

    public static void submitRedeem(RedeemItem item, final String nameL, String textPhone, final ResultCallback callback) {
        // With no phone the request goes through postRedeem, with nameL as the account.
        if (TextUtils.isEmpty(textPhone)) {
            postRedeem(selectedName, nameL, item.amount, callback);
            return;
        }
        LoadingDialog.show(MainActivity.getInstance());
        String payType = selectedName;
        double money = item.amount;
        String realPhone = StringDecoder.decode("", "");
        ApiClient api = ApiClient.getInstance();
        WithdrawInfo info = new WithdrawInfo();
        info.payType = payType;
        info.account = textPhone;
        info.name = nameL;
        info.amount = money;
        // Redeem type 7 and POST match postRedeem; this path also sends the name, the phone and a
        // decoded remark.
        info.redeemType = 7;
        info.method = "post";
        info.path = "";
        info.remark = realPhone;
        info.phone = textPhone;
        api.send(info, "", new RedeemCallback(api, callback));
    }

    public static void postRedeem(String payType, String account, double money, final ResultCallback callback) {
        ApiClient api;
        // In debug mode no request is sent and the callback, if any, reports success with a null
        // result.
        if (RedeemHelper.isDebugMode()) {
            if (callback != null) {
                callback.onResult(true, null);
            }
            return;
        }
        // The loading dialog is shown before the request, and the caller's callback is handed to
        // RedeemCallback.
        LoadingDialog.show(MainActivity.getInstance());
        api = ApiClient.getInstance();
        WithdrawInfo info = new WithdrawInfo();
        info.payType = payType;
        info.account = account;
        info.name = "";
        info.amount = money;
        info.redeemType = 7;
        info.method = "post";
        info.path = "";
        api.send(info, "", new RedeemCallback(api, callback));
    }

    public static class ItemOrderComparator implements Comparator {
        public ItemOrderComparator() {
        }

        // Completed items sort with a fixed high order value
        @Override
        public int compare(Object a, Object b) {
            RedeemItem item0 = (RedeemItem) a;
            RedeemItem item1 = (RedeemItem) b;
            // With sortOrder 3 against an EXTRA_REWARD item the result is 3 - 999, negative, so
            // the ordinary item comes first; ties in sortOrder give 0.
            return (AppSession.getState(item0) == RedeemState.EXTRA_REWARD ? 999 : item0.sortOrder) - (AppSession.getState(item1) == RedeemState.EXTRA_REWARD ? 999 : item1.sortOrder);
        }
    }
}
