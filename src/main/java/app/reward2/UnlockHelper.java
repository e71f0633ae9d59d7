package app.reward2;

import app.offers.RedeemItem;

/** Moves a redeemed item up the payout queue when a queue-jump task is done. */
public class UnlockHelper {
    public static void unlock(RedeemItem item, float rate) {
        AppSession.Record record = item == null ? null : AppSession.findRecord(item.id);
        if (record == null || record.queuePosition <= 0) {
            return;
        }
        record.queuePosition = Math.max(0, record.queuePosition - Math.max(1, (int) (record.queuePosition * rate)));
        AppSession.save();
    }
}
