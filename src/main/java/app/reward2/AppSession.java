/*
 * Keeps a persisted list of redeemed items and works out each item's redeem state from it.
 * getRecords reads the records lazily from PrefsStore into a static cache. save writes the list
 * back and then drops the cache, so the next read reloads from storage. Every lookup goes through
 * findRecord, a linear scan by item id. getState combines the record with the unlock day, the
 * pre-task progress and the queue position to choose a state.
 */
package app.reward2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.offers.RedeemItem;
import app.reward.AppUsageTracker;
import app.reward.RewardItemManager;
import app.view.TimeUtil;
import prefs.PrefsStore;

/** A task item is paid by the server instead, and is done once its amount is flagged paid (RewardItemManager.clearFlag). */
public class AppSession {
    public enum RedeemState {
        LOCKED,
        AVAILABLE,
        PRE_TASK,
        QUEUED,
        EXTRA_REWARD
    }

    public enum RedeemTaskType {
        INSTALL(1);

        public final int value;

        RedeemTaskType(int value) {
            this.value = value;
        }
    }

    /**
     * Snapshot taken at redeem time. installBase and collectBase hold the install count and the
     * last collected index at that moment, and later progress is measured as the difference from
     * them. queuePosition starts as the item's extraTaskCount.
     */
    public static class Record {
        public RedeemItem item;
        public long time;
        public int installBase;
        public int collectBase;
        public int queuePosition;
    }

    public static final String recordsKey = "redeem_records";

    /**
     * ids holds the item ids of records; it is filled with records on load and cleared with it in
     * reset.
     */
    public static List<String> ids;
    public static List<Record> records;

    public static List<Record> getRecords() {
        if (records == null) {
            Record[] saved = PrefsStore.getObject(recordsKey, Record[].class);
            // A missing key gives an empty list. Arrays.asList is fixed-size, so its result is
            // copied into an ArrayList to allow add and remove.
            records = saved == null ? new ArrayList<Record>() : new ArrayList<>(Arrays.asList(saved));
            ids = new ArrayList<>();
            for (Record record : records) {
                ids.add(record.item.id);
            }
        }
        return records;
    }

    public static Record findRecord(String id) {
        for (Record record : getRecords()) {
            // A record whose item id is null never matches, and a null argument matches nothing.
            if (record.item.id != null && record.item.id.equals(id)) {
                return record;
            }
        }
        return null;
    }

    public static boolean isRedeemed(String id) {
        return findRecord(id) != null;
    }

    public static void markRedeemed(RedeemItem item) {
        Record record = new Record();
        record.time = TimeUtil.getCurrentTime();
        record.item = item;
        item.timestamp = String.valueOf(record.time);
        AppUsageTracker.loadState();
        record.installBase = AppUsageTracker.installedCount;
        record.collectBase = SettingsPrefs.getLastIndex();
        record.queuePosition = item.extraTaskCount;
        // Any earlier record for the same id is replaced; remove(null) changes nothing when there
        // is none. The new record is appended at the end, which getLastItem depends on.
        getRecords().remove(findRecord(item.id));
        records.add(record);
        save();
    }

    public static void save() {
        PrefsStore.putObject(recordsKey, getRecords().toArray(new Record[0]));
        // The cache is dropped after writing, so the next call rereads the stored copy.
        reset();
    }

    public static void reset() {
        ids = null;
        records = null;
    }

    public static int getCurrentDay() {
        // The day index is zero-based, so the first day is day 1.
        return TaskScheduler.getDayIndex() + 1;
    }

    public static RedeemState getState(RedeemItem item) {
        Record record = findRecord(item.id);
        if (record == null) {
            // Without a record, an item whose amount carries a paid flag counts as EXTRA_REWARD.
            if (PrefsStore.getBoolean(RewardItemManager.flagKeyPrefix + item.amount, false)) {
                return RedeemState.EXTRA_REWARD;
            }
            // With unlockDay 3, days 1 to 3 give 3, 2 and 1 and stay LOCKED. Day 4 gives 0 and is
            // AVAILABLE.
            return item.unlockDay - (getCurrentDay() - 1) > 0 ? RedeemState.LOCKED : RedeemState.AVAILABLE;
        }
        // With a record, an unfinished pre-task takes precedence over the queue. Only when both
        // are done is the item EXTRA_REWARD.
        if (getPreTaskProgress(item) < item.preTaskCount) {
            return RedeemState.PRE_TASK;
        }
        if (record.queuePosition > 0) {
            return RedeemState.QUEUED;
        }
        return RedeemState.EXTRA_REWARD;
    }

    /** Installs (INSTALL pre-task) or collected levels (otherwise) since the item was redeemed. */
    public static int getPreTaskProgress(RedeemItem item) {
        Record record = findRecord(item.id);
        if (record == null) {
            return 0;
        }
        AppUsageTracker.loadState();
        // A preTaskType equal to INSTALL.value counts installs, and any other value counts
        // collected levels. Example: installBase 4, installedCount 7 and preTaskCount 5 give 3.
        int done = item.preTaskType == RedeemTaskType.INSTALL.value
                ? AppUsageTracker.installedCount - record.installBase
                : SettingsPrefs.getLastIndex() - record.collectBase;
        // Clamped to the range 0 to preTaskCount, so a count below its base reads 0 and overshoot
        // reads as complete.
        return Math.max(0, Math.min(done, item.preTaskCount));
    }

    public static int getRank(RedeemItem item) {
        Record record = findRecord(item.id);
        return record == null ? 0 : record.queuePosition;
    }

    public static RedeemItem getLastItem() {
        List<Record> all = getRecords();
        // The last record is the most recent redeem, because markRedeemed appends after removing
        // any older copy.
        return all.isEmpty() ? null : all.get(all.size() - 1).item;
    }

    public static RedeemItem getPendingRedeem() {
        RedeemItem last = getLastItem();
        // Only the newest redeem can be pending, and once it reaches EXTRA_REWARD nothing is.
        return last == null || getState(last) == RedeemState.EXTRA_REWARD ? null : last;
    }

    /** The redeemed item whose pre-task is under way; an empty item when there is none. */
    public static RedeemItem getLevelState() {
        for (Record record : getRecords()) {
            if (getState(record.item) == RedeemState.PRE_TASK) {
                return record.item;
            }
        }
        return new RedeemItem();
    }

    /** When the item with this id was redeemed, in ms; 0 when it was not. */
    public static long getRedeemTime(String id) {
        Record record = findRecord(id);
        return record == null ? 0 : record.time;
    }

    /** A redeem timestamp as ms; 0 when it is absent or not a number. */
    public static long parseTimestamp(String timestamp) {
        try {
            return Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
