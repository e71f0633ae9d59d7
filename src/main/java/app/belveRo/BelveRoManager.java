/*
 * Keeps redeem-quest state and per-item promotion state in PrefsStore. The quest set is cached in
 * tasksData. It comes from prefs when it matches the config picked now; otherwise it is rebuilt
 * from the config and saved. Each promotion stores values under its item id: the timer start, a
 * claimed flag, a reward kept as double bits, and a refresh counter. Callers that change tasksData
 * must save it under tasksKey again.
 */
package app.belveRo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.condition.ConditionChecker;
import app.core.AppUtils;
import app.offers.RedeemItem;
import app.offers.Offer;
import app.view.TimeUtil;
import offer.Promotion;
import offer.TaskItem;
import prefs.PrefsStore;
import strings.StringDecoder;

/** The extra-reward quests of a redeemed cash-out item while its promotion runs. */
public class BelveRoManager {

    public enum TaskType {
        INSTALL(1), PLAY(2), PLAY_LEVEL(3), PLAY_TIME(4), PLAY_YESTERDAY(5), PLAY_TODAY(6), PLAY_DAY_USAGE(7);

        public final int value;

        TaskType(int value) {
            this.value = value;
        }
    }

    public enum TaskStatus {
        ACTIVE, CLAIMABLE, CLAIMED, HIDDEN;

        /**
         * An alias of CLAIMABLE, so a comparison with either name matches the same constant.
         */
        public static final TaskStatus COMPLETED = CLAIMABLE;
    }

    public static final String tasksKey = "belvero_tasks";
    public static final String rewardKeyPrefix = "belvero_reward_";
    public static final String refreshKeyPrefix = "belvero_refresh_";
    public static final String KEY_START_TIME = "belvero_start_";
    public static final String KEY_CLAIMED = "belvero_claimed_";

    /** Every offer the server listed (all pages of the offer list), the pool the quests and the queue pick from. */
    public static final List<Offer> offers = new ArrayList<>();

    /**
     * Null until the first getRedeemTask; after that, every caller shares this one object.
     */
    public static RedeemTask tasksData;

    /**
     * The saved set is kept when no config matches or its id equals the matched config's id.
     * Otherwise the config, or an empty RedeemTask, is loaded and saved in its place. For example,
     * a saved id "a" against a config id "b" drops the saved tasks.
     */
    public static RedeemTask getRedeemTask() {
        if (tasksData == null) {
            RedeemTask config = getCurrentConfig();
            RedeemTask saved = PrefsStore.getObject(tasksKey, RedeemTask.class);
            if (saved != null && (config == null || TextUtils.equals(saved.id, config.id))) {
                tasksData = saved;
            } else {
                tasksData = config != null ? config : new RedeemTask();
                tasksData.load(false);
                PrefsStore.putObject(tasksKey, tasksData);
            }
        }
        return tasksData;
    }

    public static RedeemTask getInstance() {
        return getRedeemTask();
    }

    /**
     * Returns the first config whose id passes ConditionChecker, so array order decides ties; null
     * if none match or the config value is absent.
     */
    public static RedeemTask getCurrentConfig() {
        RedeemTask[] configs = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), RedeemTask[].class);
        if (configs != null) {
            for (RedeemTask config : configs) {
                if (ConditionChecker.isMatched(config.id)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Progress counts from begin. With begin 10 and target 5, current 15 gives CLAIMABLE and
     * current 14 gives ACTIVE. A done task is CLAIMED before progress is checked.
     */
    public static TaskStatus getStatus(TaskItem task) {
        if (task == null || task.offerBean == null) {
            return TaskStatus.HIDDEN;
        }
        if (task.done) {
            return TaskStatus.CLAIMED;
        }
        return task.current - task.begin >= task.target ? TaskStatus.CLAIMABLE : TaskStatus.ACTIVE;
    }

    /**
     * Marks every current task done before load(true) runs. Then it adds count to this item's
     * refresh counter and saves the cache, which is the same object as task.
     */
    public static void refreshTasks(RedeemItem item, int count) {
        RedeemTask task = getRedeemTask();
        for (TaskItem taskItem : task.getTasks()) {
            taskItem.done = true;
        }
        task.load(true);
        PrefsStore.putInt(refreshKeyPrefix + item.id, PrefsStore.getInt(refreshKeyPrefix + item.id, 0) + count);
        PrefsStore.putObject(tasksKey, tasksData);
    }

    /** Sets how many quest refreshes the item has used (a claim gives them back). */
    public static void setReward(RedeemItem item, int refreshCount) {
        PrefsStore.putInt(refreshKeyPrefix + item.id, refreshCount);
    }

    public static Promotion getConfig(RedeemItem item) {
        Promotion[] configs = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), Promotion[].class);
        if (configs != null && item != null) {
            for (Promotion config : configs) {
                if (TextUtils.equals(config.id, item.id)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Prefs hold only a long, so the double is kept as its raw bits; when the key is missing, the
     * bits of 0.0 give 0.
     */
    public static double getReward(RedeemItem item) {
        return Double.longBitsToDouble(PrefsStore.getLong(rewardKeyPrefix + item.id, Double.doubleToLongBits(0d)));
    }

    public static double getExtraAmount(RedeemItem item) {
        return getReward(item);
    }

    /**
     * Active while a promotion config exists for the item's id and the item's claimed flag has not
     * been set.
     */
    public static boolean isActive(RedeemItem item) {
        return getConfig(item) != null && !PrefsStore.getBoolean(KEY_CLAIMED + item.id, false);
    }

    public static boolean isPriority(RedeemItem item) {
        return isActive(item);
    }

    /** The countdown of a running promotion needs the row redrawn every second. */
    public static boolean needsRefresh(RedeemItem item) {
        return isActive(item) && getRemainingSeconds(item) > 0;
    }

    /**
     * The timer starts the first time this is called and that start is saved. timeLimit is in
     * hours: with 2 hours, 7200 s, and 1,500,000 ms gone by, 5700 s remain. The result is clamped
     * at 0.
     */
    public static long getRemainingSeconds(RedeemItem item) {
        Promotion config = getConfig(item);
        if (config == null) {
            return 0;
        }
        long now = TimeUtil.getCurrentTime();
        long start = PrefsStore.getLong(KEY_START_TIME + item.id, 0L);
        if (start == 0) {
            start = now;
            PrefsStore.putLong(KEY_START_TIME + item.id, start);
        }
        long left = (long) (config.timeLimit * 3600) - (now - start) / 1000L;
        return Math.max(0, left);
    }

    public static Offer[] getExtraOffers() {
        // Returns a copy in an array, so callers can't change the shared list through it.
        return offers.toArray(new Offer[0]);
    }

    /** The listed offers the install quests pick from; RedeemTask skips those whose app is installed. */
    public static Offer[] getInstalledOffers() {
        return getExtraOffers();
    }
}
