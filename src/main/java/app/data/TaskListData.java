package app.data;

import java.util.List;

import app.offers.Offer;
import app.redeem.NoviceTaskManager;
import app.reward.TaskRepository;
import app.reward2.SettingsPrefs;
import prefs.PrefsStore;

/** The Tasks tab rows: tracked offers below at most maxLeadingRows others (saved-task header, novice or reward card). */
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

    public Offer getOffer(int position) {
        return offers.get(position - getLeadingRows());
    }

    public void removeOffer(Offer offer) {
        offers.remove(offer);
    }
}
