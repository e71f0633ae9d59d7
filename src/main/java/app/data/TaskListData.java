package app.data;

import java.util.List;

import app.offers.Offer;
import app.redeem.NoviceTaskManager;
import app.reward.TaskRepository;
import app.reward2.SettingsPrefs;
import prefs.PrefsStore;

/**
 * The rows of the Tasks tab: the tracked offers, below at most maxLeadingRows other rows (the
 * saved-task header and the novice or reward task card).
 */
public class TaskListData {
    public final int maxLeadingRows;
    public List<Offer> offers;

    public TaskListData(int maxLeadingRows) {
        this.maxLeadingRows = maxLeadingRows;
    }

    /** Whether the novice task card shows: until its second step is claimed. */
    public boolean isFinished() {
        return !PrefsStore.getBoolean(SettingsPrefs.stepKey, false);
    }

    public int getLeadingRows() {
        int rows = TaskRepository.getTasks().size() != 0 ? 1 : 0;
        if (isFinished() || !NoviceTaskManager.isTaskDone()) {
            rows++;
        }
        return Math.min(rows, maxLeadingRows);
    }

    /** The offer shown at the adapter position. */
    public Offer getOffer(int position) {
        return offers.get(position - getLeadingRows());
    }

    public void removeOffer(Offer offer) {
        offers.remove(offer);
    }
}
