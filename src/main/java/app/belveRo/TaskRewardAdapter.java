/*
 * Shows the pending tasks of a redeem item as rows in a RecyclerView and handles taps on them.
 * setTasks removes done entries, then onBindViewHolder fills each row's icon, name, description
 * and button from the task type and BelveRoManager.getStatus. The holder's click handler sends
 * ACTIVE tasks to usage-access settings or to an offer dialog. A tap on a CLAIMABLE task marks it
 * done, persists BelveRoManager.tasksData, adds the task's reward to the value stored in
 * PrefsStore for the item, and then refreshes the host fragment and re-feeds this adapter.
 * setTasks has to run before any tap, because the click path reads item and fragment.
 */
package app.belveRo;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.condition.ConditionChecker;
import app.core.AppHelper;
import app.core.AppUtils;
import app.feature.client.main.offer.OfferDetailDialogFragment;
import prefs.PrefsStore;
import app.filter.AppFilter;
import app.offers.RedeemItem;
import app.reward.AppUsageHelper;
import app.reward.RoundedCornersTransform;
import strings.StringDecoder;
import app.util.JsonBuilder;

import java.util.List;

import offer.TaskItem;

import online.gamefusion.play.R;

public class TaskRewardAdapter extends RecyclerView.Adapter<TaskRewardAdapter.TaskViewHolder> {
    /**
     * The list being displayed; setTasks removes done entries from this same list object in place.
     */
    public List<TaskItem> tasks;
    /**
     * Redeem item whose id builds the reward preference key and is logged when a task is claimed.
     */
    public RedeemItem item;
    /**
     * Host fragment, used to dismiss it, refresh its views and hand this adapter a new task list
     * after a claim.
     */
    public BelveRoRewardFragment fragment;


    public void setTasks(List<TaskItem> tasks, RedeemItem item, BelveRoRewardFragment fragment) {
        this.tasks = tasks;
        this.item = item;
        this.fragment = fragment;
        // eliminate done tasks
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).done) {
                tasks.remove(i);
                i--;
            }
        }
        // A full refresh is used because any number of rows may have been dropped.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setTasks runs the list is null, which yields zero rows rather than an exception.
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        TaskItem taskItem = tasks.get(position);
        holder.task = taskItem;
        holder.nameText.setText(taskItem.offerBean == null ? null : taskItem.offerBean.appName);

        // description must be non-null, since its length is read; it is copied as a span so the
        // formatted reward text can follow it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(taskItem.description, 0,
                taskItem.description.length());

        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
        spannableStringBuilder1.append(spannableStringBuilder);
        spannableStringBuilder1.append(" ");
        // The reward amount is formatted and put into an HTML string resource, then appended after
        // a space.
        spannableStringBuilder1.append(
                AppHelper.formatHtmlString(R.string.redeem_extra_reward_task_des, AppUtils.formatAmount(taskItem.reward)));
        holder.descriptionText.setText(spannableStringBuilder1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up the text shrinks to fit, from 12 down to 7 dip in steps of 2; older
            // devices keep the layout's fixed size.
            holder.descriptionText.setAutoSizeTextTypeUniformWithConfiguration(7, 12, 2, TypedValue.COMPLEX_UNIT_DIP);
        }
        // The label defaults to play; only INSTALL switches it, so every other type, PLAY_LEVEL
        // included, keeps play.
        int textResId = R.string.play;
        // For PLAY and INSTALL tasks without usage access, the whole description, reward text
        // included, is replaced by the permission prompt.
        if (taskItem.type == BelveRoManager.TaskType.PLAY.value) {
            if (!AppUsageHelper.hasUsageAccess()) {
                holder.descriptionText.setText(R.string.task_need_permission);
            }
        } else if (taskItem.type == BelveRoManager.TaskType.INSTALL.value) {
            textResId = R.string.install;
            if (!AppUsageHelper.hasUsageAccess()) {
                holder.descriptionText.setText(R.string.task_need_permission);
            }
        }
        // With no offer bean, load(0) gives Glide nothing real to load, so the default icon
        // placeholder is what appears, with 8-unit rounded corners.
        if (taskItem.offerBean == null) {
            Glide
                    .with(holder.itemView)
                    .load(0)
                    .placeholder(R.mipmap.icon_default)
                    .transform(new RoundedCornersTransform(holder.itemView.getContext(), 8))
                    .into(holder.iconView);
        } else {
            Glide
                    .with(holder.itemView)
                    .load(taskItem.offerBean.icon)
                    .placeholder(R.mipmap.icon_default)
                    .transform(new RoundedCornersTransform(holder.itemView.getContext(), 8))
                    .into(holder.iconView);
        }
        // Rows are recycled, so visibility is reset to VISIBLE before the status decides whether
        // this row hides.
        BelveRoManager.TaskStatus action = BelveRoManager.getStatus(taskItem);
        holder.itemView.setVisibility(View.VISIBLE);

        if (action == BelveRoManager.TaskStatus.ACTIVE) {
            holder.actionButton.setText(textResId);
            holder.actionButton.setBackgroundResource(R.drawable.ic_btn_red_gradient);
        } else if (action == BelveRoManager.TaskStatus.CLAIMABLE) {
            holder.actionButton.setText(R.string.claim);
            holder.actionButton.setBackgroundResource(R.drawable.ic_btn_blue_gradient);
        } else if (action == BelveRoManager.TaskStatus.HIDDEN) {
            // A HIDDEN row collapses to GONE but still counts in getItemCount.
            holder.itemView.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = JsonBuilder.inflate(parent, R.layout.item_redeem_extra_reward, parent, false);
        return new TaskViewHolder(view);
    }

    /**
     * Row holder; task is the item bound most recently and is read again when the row is tapped.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView nameText;
        public TextView descriptionText;
        public Button actionButton;
        public TaskItem task;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.task_item_name);
            iconView = itemView.findViewById(R.id.task_item_icon);
            descriptionText = itemView.findViewById(R.id.task_item_des);
            actionButton = itemView.findViewById(R.id.task_item_btn);
            // The button is not clickable, so taps on it fall through to the row, and the row's
            // listener handles every tap.
            actionButton.setClickable(false);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Status is evaluated again at tap time, not taken from bind time, so a change since
            // binding is honoured.
            BelveRoManager.TaskStatus action = BelveRoManager.getStatus(task);
            if (action == BelveRoManager.TaskStatus.ACTIVE) {
                // Both play types first need usage access. With it, a completed level opens the
                // offer in CLAIM mode and closes the host fragment; otherwise the detail dialog
                // opens.
                if (task.type == BelveRoManager.TaskType.PLAY.value
                        || task.type == BelveRoManager.TaskType.PLAY_LEVEL.value) {
                    // open usage settings
                    if (!AppUsageHelper.hasUsageAccess()) {
                        AppUsageHelper.openUsageSettings();
                    } else {
                        if (task.offerBean.levelCompleted) {
                            OfferDetailDialogFragment.show(task.offerBean, OfferDetailDialogFragment.Mode.CLAIM);
                            fragment.dismiss();
                        } else {
                            // show detail dialog
                            OfferDetailDialogFragment.show(task.offerBean, OfferDetailDialogFragment.Mode.DETAIL);
                        }
                    }
                } else if (task.type == BelveRoManager.TaskType.INSTALL.value) {
                    if (!AppUsageHelper.hasUsageAccess()) {
                        AppUsageHelper.openUsageSettings();
                    } else {
                        // Install tasks open the detail dialog if the app is already installed,
                        // else the download dialog tagged with the REDEEM_EXTRA source.
                        if (AppFilter.isInstalled(task.offerBean.mobileAppId)) {
                            OfferDetailDialogFragment.show(task.offerBean, OfferDetailDialogFragment.Mode.DETAIL);
                        } else {
                            OfferDetailDialogFragment.showWithSource(task.offerBean,
                                    OfferDetailDialogFragment.Mode.DOWNLOAD,
                                    OfferDetailDialogFragment.Source.REDEEM_EXTRA);
                        }
                    }
                }
            } else if (action == BelveRoManager.TaskStatus.CLAIMABLE) {
                // The claim is logged with the item id, task type, app id and the manager's id.
                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        item.id,
                        StringDecoder.decode("", ""),
                        task.type,
                        StringDecoder.decode("", ""),
                        task.offerBean.mobileAppId,
                        StringDecoder.decode("", ""),
                        BelveRoManager.getInstance().id);
                // mark done
                task.done = true;
                // The whole task data is persisted right after the flag is set, so the done state
                // survives a restart.
                PrefsStore.putObject(BelveRoManager.tasksKey, BelveRoManager.tasksData);

                // add reward
                String rewardKey = BelveRoManager.rewardKeyPrefix + item.id;
                // Rewards are stored as the raw long bits of a double, e.g. a stored 1.5 plus a
                // task reward of 0.5 gives addDecimal 2.0, saved as doubleToLongBits(2.0).
                double originalReward = BelveRoManager.getReward(item);
                PrefsStore.getPrefs().edit()
                        .putLong(rewardKey, Double.doubleToLongBits(AppUtils.addDecimal(originalReward, task.reward)))
                        .apply();

                // If any other task is still claimable, the fragment's reward info is reset to 0,
                // the views are refreshed and the list is rebound, and the method stops here.
                List<TaskItem> list = BelveRoManager.getInstance().getTasks();
                for (int i = 0; i < list.size(); i++) {
                    if (BelveRoManager.getStatus(list.get(i)) == BelveRoManager.TaskStatus.CLAIMABLE) {
                        BelveRoManager.setReward(fragment.rewardInfo, 0);
                        fragment.refreshViews();
                        fragment.adapter.setTasks(BelveRoManager.getInstance().getTasks(), fragment.rewardInfo, fragment);
                        return;
                    }
                }
                // No claimable task is left, so the config array is read and the first entry that
                // ConditionChecker matches is looked for.
                RedeemTask[] configs = AppUtils.getConfigValue(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), RedeemTask[].class);
                // id of the first matching config entry, empty when none matches
                String configId = "";
                if (configs != null) {
                    for (int i = 0; i < configs.length; i++) {
                        if (ConditionChecker.isMatched(configs[i].id)) {
                            if (!TextUtils.isEmpty(configs[i].id)) {
                                configId = configs[i].id;
                            }
                            // The loop stops at the first match even when that entry's id is
                            // empty, and configId then stays empty.
                            break;
                        }
                    }
                }
                // When the matched config id differs from the manager's id, the stored and cached
                // task data are dropped before the task list is requested again.
                if (!configId.equals(BelveRoManager.getInstance().id)) {
                    PrefsStore.putObject(BelveRoManager.tasksKey, null);
                    BelveRoManager.tasksData = null;
                    fragment.refreshViews();
                    fragment.adapter.setTasks(BelveRoManager.getInstance().getTasks(), fragment.rewardInfo, fragment);
                    return;
                }
                // With the ids equal, only the reward info is reset to 0 before the views and list
                // are refreshed.
                BelveRoManager.setReward(fragment.rewardInfo, 0);
                fragment.refreshViews();
                fragment.adapter.setTasks(BelveRoManager.getInstance().getTasks(), fragment.rewardInfo, fragment);
            }
        }
    }
}
