/*
 * Feeds a RecyclerView with a list of app offers plus up to two header rows: one that appears when
 * TaskRepository holds tasks, and one two-step progress card whose data comes from
 * NoviceTaskManager. getItemCount and getItemViewType must agree on where those header rows sit.
 * onCreateViewHolder turns the integer type into a TaskViewType and inflates the matching layout.
 * onBindViewHolder fills a header row from a ProgressData snapshot, or an offer row from taskList
 * through TaskItemHolder.bind. On a tap, TaskItemHolder opens the offer link, pays out a finished
 * level through SettleFragment, opens the usage-access settings, or starts the offer; the most
 * recently built adapter is published in a static field for other screens.
 */
package app.redeem;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.MainActivity;
import g.f.c.n.ui.p.SettleFragment;
import g.f.c.n.ui.p.YoutubeTipsFragment;
import app.feature.client.main.offer.OfferDetailDialogFragment;

import java.util.List;

import analytics.AnalyticsLogger;
import app.config.ConfigManager;
import app.core.AppHelper;
import app.core.AppUtils;
import app.data.TaskListData;
import app.filter.AppFilter;
import guide.Highlight;
import guide.GuideBuilder;
import guide.HighlightOptions;
import guide.GuidePage;
import app.model.ProgressData;
import app.model.RewardInfo;
import app.shapes.AppHelpers;
import app.offers.Offer;
import app.offers.OfferStep;
import prefs.PrefsStore;
import resources.ResourceTexts;
import app.reward.AppUsageHelper;
import app.reward.AppUsageTracker;
import app.reward.RedeemHelper;
import app.reward.RoundedCornersTransform;
import app.reward.TaskRepository;
import app.reward2.AppSession;
import app.reward2.SettingsPrefs;
import strings.StringDecoder;
import util.ListUtils;
import app.view.TimeUtil;
import app.tracking.ViewLogger;
import app.util.JsonBuilder;
import network.ResultCallback;
import network.TaskDispatcher;

import online.gamefusion.play.R;

public class TaskListAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten by the instance initializer of every adapter that is constructed, so it holds
     * the latest adapter, or null before the first one exists.
     */
    public static TaskListAdapter instance;

    public static synchronized TaskListAdapter getInstance() {
        return instance;
    }

    /**
     * Backing model for the offer rows; TaskItemHolder.onClick removes offers from it and then
     * refreshes the whole list.
     */
    public TaskListData taskList;

    {
        // The model is created before the instance is published, so any caller that reads instance
        // finds taskList already set.
        taskList = new TaskListData(2);
        instance = this;
    }

    @Override
    public int getItemCount() {
        // Row count is offers plus optional header rows. Example: 5 offers, with the progress card
        // shown and a non-empty TaskRepository, gives 5 + 1 + 1 = 7; a null offer list counts as
        // 0.
        List offers = taskList.offers;
        int count = offers == null ? 0 : offers.size();
        // The progress-card row is counted under exactly the two conditions that getItemViewType
        // checks at novicePosition; if the two methods disagree, rows shift and offers get bound
        // to header holders.
        if (taskList.isFinished() || !NoviceTaskManager.isTaskDone())
            count++;
        // One extra leading row whenever TaskRepository has any task; it always takes position 0,
        // which pushes the progress card to position 1.
        if(TaskRepository.getTasks().size()!=0){
            count+=1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 is not handled by name in onCreateViewHolder: every type other than 0 and 1 maps
        // to REWARD, so this leading row gets the reward-card layout.
        if (position == 0 && TaskRepository.getTasks().size() != 0) {
            return 3;
        }
        // 有额外的头部时，新手任务位于第 1 项，否则位于第 0 项
        int novicePosition = TaskRepository.getTasks().size() != 0 ? 1 : 0;
        // Querying the type also calls updateProgress as a side effect. When isFinished and the
        // novice task is unfinished are both true, type 1 (NOVICE layout) wins because it is
        // tested first.
        if (taskList.isFinished() && position == novicePosition) {
            NoviceTaskManager.updateProgress(taskList.offers);
            return 1;
        }
        // Type 2 also falls into the REWARD branch of onCreateViewHolder, the same layout as the
        // type-3 leading row.
        if (!NoviceTaskManager.isTaskDone() && position == novicePosition) {
            NoviceTaskManager.updateProgress(taskList.offers);
            return 2;
        }
        // Every remaining position is an offer row bound by TaskItemHolder.
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on each holder made by onCreateViewHolder extending
        // NoviceBaseViewHolder; viewType stored on the holder decides which branch binds it.
        NoviceBaseViewHolder holder1 = (NoviceBaseViewHolder) holder;
        // Only positions 0 and 1 can be header rows, so only they check the holder type; any other
        // position, and an offer row at 0 or 1, binds an Offer from taskList.
        if (position == 0 || position == 1) {
            if (holder1.viewType == TaskViewType.NOVICE) {
                NoviceTaskViewHolder holder2 = (NoviceTaskViewHolder) holder1;
                final ProgressData data = NoviceTaskManager.getOrCreateTask();//从全局变量那里拿到对应数值
                //初始化
                holder2.step1AddIcon1.setClickable(false);
                holder2.step1AddIcon2.setClickable(false);
                holder2.rewardProgress.setProgress(0);
                holder2.step1NameBg2.setImageResource(R.mipmap.img_jdt_cao_dk);
                holder2.step1NameBg1.setImageResource(R.mipmap.img_jdt_cao_dk);

                // 新手引导
                if (NoviceGuide.getNoviceStage() == 1) {
                    final int focusId1 = R.id.task_novice_bg;
                    final int currentStep1 = NoviceGuide.readSavedStage();
                    if (currentStep1 == 0) {
                        holder2.itemDescText.setText(Html.fromHtml(ResourceTexts.getString(R.string.novice_step1)));
                    } else if (currentStep1 == 1) {
                        holder2.itemDescText.setText(Html.fromHtml(ResourceTexts.getString(R.string.micro_redeem_novice_step2_des)));
                    }
                    View view = holder2.itemView.findViewById(focusId1);
                    // The install-guide overlay is built only when no guide bubble is open, the
                    // card background view exists, and the stored flag is not 1.
                    if (NoviceGuide.guideBubble == null && view != null) {
                        int showGuide = PrefsStore.getInt(StringDecoder.decode("", ""), 0);
                        if (showGuide != 1) {
                            HighlightOptions options = new HighlightOptions();
                            options.onClickListener = new DismissClickListener();//由自定义监听器
                            GuideBuilder manager = new GuideBuilder(HomeFragment.getInstance());
                            manager.label = StringDecoder.decode("", "");
                            manager.onGuideChangedListener = new ViewLogger();
                            GuidePage builder = new GuidePage();
                            builder.addHighlight(view, Highlight.Shape.ROUND_RECTANGLE, 20, 0, options);
                            builder.layoutRes = R.layout.fragment_novice_install;
                            builder.clickIds = new int[0];
                            builder.inflateListener = new AppHelpers();
                            manager.guidePages.add(builder);
                            manager.show();
                        }
                    }

                }
                // Type 0 steps show their numeric targets beside the step names with the
                // ic_shalou_an icon; type 1 steps clear the names and show the add drawable
                // instead.
                if (data.type == 0) {
                    holder2.itemDescText.setText(StringDecoder.decode("", ""));
                    holder2.step1AddIcon1.setImageResource(R.mipmap.ic_shalou_an);
                    holder2.step1AddIcon2.setImageResource(R.mipmap.ic_shalou_an);
                    holder2.step1NameText1.setText(data.getTargets()[0] + StringDecoder.decode("", ""));
                    holder2.step1NameText2.setText(data.getTargets()[1] + StringDecoder.decode("", ""));
                } else if (data.type == 1) {
                    holder2.step1NameText1.setText(StringDecoder.decode("", ""));
                    holder2.step1NameText2.setText(StringDecoder.decode("", ""));
                    holder2.step1AddIcon1.setImageResource(R.drawable.ic_add);
                    holder2.step1AddIcon2.setImageResource(R.drawable.ic_add);
                }
                // Both step amounts are set before the zero-reward checks below, which may hide
                // them.
                holder2.step1AmountText2.setText(data.rewardAt(1));
                holder2.step1AmountText1.setText(data.rewardAt(0));

                // A zero reward for a step marks it as already claimed: its amount is hidden and
                // its label reads done. A non-zero reward on a type 1 card makes the step icon
                // clickable even before its target is reached.
                if (data.getRewards()[0] == 0) {
                    holder2.step1AmountText1.setVisibility(View.INVISIBLE);
                    holder2.step1NameText1.setText(R.string.done);
                } else {
                    holder2.step1AmountText1.setVisibility(View.VISIBLE);
                    if (data.type == 1) {
                        holder2.step1AddIcon1.setClickable(true);
                    }
                }
                if (data.getRewards()[1] == 0) {
                    holder2.step1AmountText2.setVisibility(View.INVISIBLE);
                    holder2.step1NameText2.setText(R.string.done);
                } else {
                    holder2.step1AmountText2.setVisibility(View.VISIBLE);
                    if (data.type == 1) {
                        holder2.step1AddIcon2.setClickable(true);
                    }
                }
                // Progress is measured as current minus begin. Example: begin 100, current 160 and
                // targets {30, 60} give 60, which reaches both steps, so the bar goes to 50 here
                // and then to 100 in the next block. A reached step whose reward is still non-zero
                // starts the breathing animation and reads collect.
                if ((data.current - data.begin) >= data.getTargets()[0]) {
                    holder2.rewardProgress.setProgress(50);
                    holder2.step1NameBg1.setImageResource(R.mipmap.img_jdt_cao);
                    if (data.getRewards()[0] != 0) {
                        Animation operatingAnim = AnimationUtils.loadAnimation(holder2.itemView.getContext(), R.anim.ic_anim_breath);
                        holder2.step1AddIcon1.startAnimation(operatingAnim);
                        holder2.step1AddIcon1.setClickable(true);
                        holder2.step1NameText1.setText(R.string.collect);
                    }
                    if (data.type == 0) {
                        holder2.step1AddIcon1.setImageResource(R.mipmap.ic_shalou);
                    } else if (data.type == 1) {
                        // The app icon is loaded only if the list is long enough: index 0 needs at
                        // least one entry, and index 1 below needs at least two; otherwise the add
                        // drawable stays.
                        if (data.appIcons.size() > 0) {
                            Glide.with(holder2.itemView)
                                    .load(data.appIcons.get(0))
                                    .placeholder(R.mipmap.icon_default)
                                    .transform(new RoundedCornersTransform(holder2.itemView.getContext(), 8))
                                    .into(holder2.step1AddIcon1);
                        }
                    }
                }
                // Checked after the first step, so when both targets are reached the bar ends at
                // 100.
                if ((data.current - data.begin) >= data.getTargets()[1]) {
                    holder2.rewardProgress.setProgress(100);
                    holder2.step1NameBg2.setImageResource(R.mipmap.img_jdt_cao);
                    if (data.getRewards()[1] != 0) {
                        Animation operatingAnim = AnimationUtils.loadAnimation(holder2.itemView.getContext(), R.anim.ic_anim_breath);
                        holder2.step1AddIcon2.startAnimation(operatingAnim);
                        holder2.step1AddIcon2.setClickable(true);
                        holder2.step1NameText2.setText(R.string.collect);

                        // 第二步点击引导
                        View view = holder2.step1AddIcon2;
                        Step2ClickCallback callback = new Step2ClickCallback(holder2);
                        if (NoviceGuide.guideBubble == null && view != null) {
                            HighlightOptions options = new HighlightOptions();
                            options.onClickListener = new CallbackClickListener(callback);
                            GuideBuilder manager = new GuideBuilder(HomeFragment.getInstance());
                            manager.label = StringDecoder.decode("", "");
                            manager.onGuideChangedListener = new ViewLogger();
                            GuidePage builder = new GuidePage();
                            builder.addHighlight(view, Highlight.Shape.ROUND_RECTANGLE, 20, 10, options);
                            builder.layoutRes = R.layout.fragment_novice_collect;
                            builder.clickIds = new int[0];
                            manager.guidePages.add(builder);
                            manager.show();
                        }

                    }
                    if (data.type == 0) {
                        holder2.step1AddIcon2.setImageResource(R.mipmap.ic_shalou);
                    } else if (data.type == 1) {
                        if (data.appIcons.size() > 1) {
                            Glide.with(holder2.itemView)
                                    .load(data.appIcons.get(1))
                                    .placeholder(R.mipmap.icon_default)
                                    .transform(new RoundedCornersTransform(holder2.itemView.getContext(), 8))
                                    .into(holder2.step1AddIcon2);
                        }
                    }
                }
            } else if (holder1.viewType == TaskViewType.REWARD) {
                RewardTaskViewHolder holder2 = (RewardTaskViewHolder) holder1;
                // The reward card takes its snapshot from createTask instead of getOrCreateTask,
                // which the novice card uses.
                final ProgressData data = NoviceTaskManager.createTask(null, false);//从全局变量那里拿到对应数值
                //重置
                holder2.step1Add1.setClickable(false);
                holder2.step1Add2.setClickable(false);
                holder2.rewardProgress.setProgress(0);
                holder2.nameBg2.setImageResource(R.mipmap.img_jdt_cao_dk);
                holder2.nameBg1.setImageResource(R.mipmap.img_jdt_cao_dk);
                if (data.type == 0) {
                    // The time-task title is formatted with the second target and the formatted
                    // total reward; the app-task title below uses only the total reward.
                    String title = String.format(ResourceTexts.getString(R.string.common_task_time_title), data.getTargets()[1], AppUtils.formatNumber((int) 0, data.totalReward()));
                    holder2.taskTitle.setText(title);
                    holder2.description.setText(R.string.common_task_time_des);
                    holder2.step1Add1.setImageResource(R.mipmap.ic_shalou_an);
                    holder2.step1Add2.setImageResource(R.mipmap.ic_shalou_an);
                    holder2.step1Name1.setText(data.getTargets()[0] + StringDecoder.decode("", ""));
                    holder2.step1Name2.setText(data.getTargets()[1] + StringDecoder.decode("", ""));
                } else if (data.type == 1) {
                    String title = String.format(ResourceTexts.getString(R.string.common_task_app_title), AppUtils.formatNumber((int) 0, data.totalReward()));
                    holder2.taskTitle.setText(title);
                    holder2.description.setText(R.string.common_task_app_des);
                    holder2.step1Name1.setText(StringDecoder.decode("", ""));
                    holder2.step1Name2.setText(StringDecoder.decode("", ""));
                    holder2.step1Add1.setImageResource(R.drawable.ic_add);
                    holder2.step1Add2.setImageResource(R.drawable.ic_add);
                }
                holder2.amount2.setText(data.rewardAt(1));
                holder2.amount1.setText(data.rewardAt(0));

                // Same claimed-step rule as the novice card: a zero reward hides the amount and
                // shows done.
                if (data.getRewards()[0] == 0) {
                    holder2.amount1.setVisibility(View.INVISIBLE);
                    holder2.step1Name1.setText(R.string.done);
                } else {
                    holder2.amount1.setVisibility(View.VISIBLE);
                    if (data.type == 1) {
                        holder2.step1Add1.setClickable(true);
                    }
                }
                if (data.getRewards()[1] == 0) {
                    holder2.amount2.setVisibility(View.INVISIBLE);
                    holder2.step1Name2.setText(R.string.done);
                } else {
                    holder2.amount2.setVisibility(View.VISIBLE);
                    if (data.type == 1) {
                        holder2.step1Add2.setClickable(true);
                    }
                }
                // Same reached-target test as the novice card, but a reached step gets the gray
                // transparent circle background.
                if ((data.current - data.begin) >= data.getTargets()[0]) {
                    holder2.rewardProgress.setProgress(50);
                    holder2.nameBg1.setImageResource(R.drawable.ic_circle_gray_transparent);
                    if (data.getRewards()[0] != 0) {

                        Animation operatingAnim = AnimationUtils.loadAnimation(holder2.itemView.getContext(), R.anim.ic_anim_breath);
                        holder2.step1Add1.startAnimation(operatingAnim);
                        holder2.step1Add1.setClickable(true);
                        holder2.step1Name1.setText(R.string.collect);
                        // If HomeFragment's pager is on page 1, a click on the first step is
                        // simulated 500 ms later through Step1ClickRunnable. getInstance is called
                        // first, before the static mainHandler is read.
                        if (HomeFragment.getInstance().viewPager.getCurrentItem() == 1) {
                            TaskDispatcher.getInstance();
                            TaskDispatcher.mainHandler.postDelayed(new Step1ClickRunnable(holder2), 500);
                        }
                    }

                    if (data.type == 0) {
                        holder2.step1Add1.setImageResource(R.mipmap.ic_shalou);
                        // The preference key built from targetStr, index and a suffix limits this
                        // event to one log per key; the flag is written right after the event is
                        // logged.
                        if (!PrefsStore.getBoolean(data.targetStr + data.index + StringDecoder.decode("", ""), false)) {
                            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), data.targetStr, StringDecoder.decode("", ""), data.index);
                            PrefsStore.putBoolean(data.targetStr + data.index + StringDecoder.decode("", ""), true);
                        }
                    } else if (data.type == 1) {
                        // Unlike the novice card, this branch tests only for a null icon list, not
                        // its size, and falls back to the default icon when the list is null.
                        if (data.appIcons != null)
                            Glide.with(holder2.itemView)
                                    .load(data.appIcons.get(0))
                                    .placeholder(R.mipmap.icon_default)
                                    .transform(new RoundedCornersTransform(holder2.itemView.getContext(), 8))
                                    .into(holder2.step1Add1);
                        else
                            Glide.with(holder2.itemView)
                                    .load(R.mipmap.icon_default)
                                    .placeholder(R.mipmap.icon_default)
                                    .transform(new RoundedCornersTransform(holder2.itemView.getContext(), 8))
                                    .into(holder2.step1Add1);
                    }
                }
                // Same flow as step one, with a 100 progress bar and a delayed Step2ClickRunnable
                // when the pager is on page 1.
                if ((data.current - data.begin) >= data.getTargets()[1]) {
                    holder2.rewardProgress.setProgress(100);
                    holder2.nameBg2.setImageResource(R.drawable.ic_circle_gray_transparent);
                    if (data.getRewards()[1] != 0) {

                        Animation operatingAnim = AnimationUtils.loadAnimation(holder2.itemView.getContext(), R.anim.ic_anim_breath);
                        holder2.step1Add2.startAnimation(operatingAnim);
                        holder2.step1Add2.setClickable(true);
                        holder2.step1Name2.setText(R.string.collect);
                        if (HomeFragment.getInstance().viewPager.getCurrentItem() == 1) {
                            TaskDispatcher.getInstance();
                            TaskDispatcher.mainHandler.postDelayed(new Step2ClickRunnable(holder2), 500);
                        }
                    }

                    if (data.type == 0) {
                        holder2.step1Add2.setImageResource(R.mipmap.ic_shalou);
                        if (!PrefsStore.getBoolean(data.targetStr + data.index + StringDecoder.decode("", ""), false)) {
                            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), data.targetStr, StringDecoder.decode("", ""), data.index);
                            PrefsStore.putBoolean(data.targetStr + data.index + StringDecoder.decode("", ""), true);
                        }
                    } else if (data.type == 1) {
                        if (data.appIcons != null)
                            Glide.with(holder2.itemView)
                                    .load(data.appIcons.get(1))
                                    .placeholder(R.mipmap.icon_default)
                                    .transform(new RoundedCornersTransform(holder2.itemView.getContext(), 8))
                                    .into(holder2.step1Add2);
                        else
                            Glide.with(holder2.itemView)
                                    .load(R.mipmap.icon_default)
                                    .placeholder(R.mipmap.icon_default)
                                    .transform(new RoundedCornersTransform(holder2.itemView.getContext(), 8))
                                    .into(holder2.step1Add2);
                    }
                }


                // For type 0, the bar is then interpolated inside each half, which overrides the
                // reset value. Example with targets {30, 60}: progress 15 gives 15/30*50 = 25;
                // progress 45 gives (45-30)/30*50 = 25, shown as 75. At 60 or more neither branch
                // runs and the 100 set above stays. Type 1 bars only jump between 0, 50 and 100.
                if (data.type == 0) {
                    if ((data.current - data.begin) < data.getTargets()[0]) {
                        int progress = (int) ((data.current - data.begin) * 1.0F / data.getTargets()[0] * 50.0F);
                        holder2.rewardProgress.setProgress(progress);
                    } else if ((data.current - data.begin) >= data.getTargets()[0] && (data.current - data.begin) < data.getTargets()[1]) {
                        int progress = (int) ((data.current - data.begin - data.getTargets()[0]) * 1.0F / (data.getTargets()[1] - data.getTargets()[0]) * 50.0F);
                        holder2.rewardProgress.setProgress(progress + 50);
                    }
                }
            } else {
                // Reached when position 0 or 1 holds an ordinary offer row rather than a header.
                final Offer task = taskList.getOffer(position);
                ((TaskItemHolder) holder1).bind(task);
            }
        } else {
            final Offer task = taskList.getOffer(position);
            ((TaskItemHolder) holder1).bind(task);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        NoviceBaseViewHolder holder;
        // 0 maps to TASK, 1 to NOVICE, and every other value, including 2 and 3, to REWARD.
        TaskViewType type = viewType != 0 ? viewType != 1 ? TaskViewType.REWARD : TaskViewType.NOVICE : TaskViewType.TASK;
        switch (type) {
            case TASK:
                view = JsonBuilder.inflate(parent, R.layout.item_task, parent, false);
                holder = new TaskItemHolder(view, TaskViewType.TASK);
                break;
            case NOVICE:
                view = JsonBuilder.inflate(parent, R.layout.item_novice, parent, false);
                holder = new NoviceTaskViewHolder(view, TaskViewType.NOVICE);
                break;
            case REWARD:
                view = JsonBuilder.inflate(parent, R.layout.item_reward_task, parent, false);
                holder = new RewardTaskViewHolder(view, TaskViewType.REWARD);
                break;
            default:
                holder = null;
        }
        return holder;
    }

    public class TaskItemHolder extends NoviceBaseViewHolder implements View.OnClickListener {

        /**
         * Tap debounce: set on each accepted tap and cleared by a runnable posted 800 ms later, so
         * taps inside that window are ignored.
         */
        public boolean clickLocked = false;
        public TextView nameView;
        public ImageView iconView;
        public TextView rewardView;
        public ProgressBar progressBar;
        public TextView descView;
        public Button actionButton;
        /**
         * Set by bind and read by onClick, so a tap only works on a holder that has been bound.
         */
        public Offer task;
        /**
         * Read once when the holder is created; the not-completed branch of bind reads
         * ConfigManager again instead of using this field.
         */
        public boolean canInstall;

        public TaskItemHolder(@NonNull View itemView, TaskViewType type) {
            super(itemView, type);
            nameView = itemView.findViewById(R.id.task_item_name);
            iconView = itemView.findViewById(R.id.task_item_icon);
            rewardView = itemView.findViewById(R.id.task_item_reward);
            progressBar = itemView.findViewById(R.id.task_item_progress);
            descView = itemView.findViewById(R.id.task_item_des);
            actionButton = itemView.findViewById(R.id.task_item_btn);
            actionButton.setClickable(false);

            // The coin icon is sized to a fixed 50 by 50 pixel box so it can sit as a left
            // compound drawable beside the reward text.
            Drawable red_dollar = itemView.getResources().getDrawable(RedeemHelper.getCoinIcon(), null);
            red_dollar.setBounds(0, 0, 50, 50);//第一0是距左边距离，第二0是距上边距离，50分别是长宽
            rewardView.setCompoundDrawables(red_dollar, null, null, null);
            rewardView.setCompoundDrawablePadding(5);

            itemView.setOnClickListener(this);
            canInstall = ConfigManager.getUserInfo().enabled;
        }

        @SuppressLint("ResourceAsColor")
        public void bind(final Offer task) {
            // Visibility, color, compound drawables and height are restored first because a reused
            // holder may carry changes made by an earlier bind of another offer.
            this.task = task;
            nameView.setText(task.appName);
            rewardView.setVisibility(View.VISIBLE);
            // Reward values are stored scaled by 10000. Example: a total of 25000 is shown as the
            // formatted value of 2.5.
            rewardView.setText(AppHelper.formatHtmlString(R.string.up_to_reward, AppUtils.formatAmount(task.getTotalReward() / 10000.0)));

            Glide.with(itemView)
                    .load(task.icon)
                    .placeholder(R.mipmap.icon_default)
                    .transform(new RoundedCornersTransform(itemView.getContext(), 8))
                    .into(iconView);
            descView.setTextColor(Color.BLACK);
            descView.setCompoundDrawables(null, null, null, null);
            descView.setVisibility(View.VISIBLE);
            descView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Status 1 offers show install or play text and a red button, then return early, so
            // the level, progress and usage-access logic below never runs for them; without
            // canInstall the reward text is hidden too.
            if (task.status == 1) {
                if (canInstall) {
                    descView.setText(R.string.task_need_install);
                    actionButton.setText(R.string.play_earn);
                } else {
                    descView.setText(R.string.install_have_fun);
                    actionButton.setText(R.string.play);
                    rewardView.setVisibility(View.INVISIBLE);
                }
                progressBar.setVisibility(View.INVISIBLE);
                actionButton.setBackgroundResource(R.drawable.ic_btn_red_gradient);
                return;
            }
            // A zero foreground time hides the bar here, but the usage-access block at the end can
            // show it again for an unfinished level when canInstall is set.
            if (task.foregroundTime == 0) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            // A current-level target of 0 shows a full 1-of-1 bar. Otherwise the maximum is the
            // number of levels and the progress is the levels already passed: 3 levels while on
            // level 2 shows 1 of 3.
            if (task.getCurrentLevelReward().target == 0) {
                progressBar.setMax(1);
                progressBar.setProgress(1);
            } else {
                progressBar.setMax(task.getOfferRewardBeans().size());
                progressBar.setProgress(task.getCurrentLevel() - 1);
            }

            // A completed level always gets a collect button. With a zero foreground time it shows
            // the installed text at a fixed 40 dp height; otherwise it shows the collect text.
            if (task.levelCompleted) {
                if (task.foregroundTime == 0)
                {
                    descView.setText(R.string.task_installed);
                    descView.getLayoutParams().height = AppHelper.dpToPx(itemView.getContext(), 40);
                } else
                    descView.setText(R.string.task_collect);
                if (canInstall) {
                    ListUtils.applyFont("", "", descView);
                    descView.setVisibility(View.VISIBLE);
                    // The payout, not the total reward, is shown for a completed level, with the
                    // same 10000 scaling.
                    rewardView.setText(AppHelper.formatHtmlString(R.string.color_yellow, AppUtils.formatAmount(task.getPayout() / 10000.0)));
                } else {
                    descView.setVisibility(View.INVISIBLE);
                    rewardView.setVisibility(View.INVISIBLE);
                }
                actionButton.setBackgroundResource(R.drawable.ic_btn_blue_gradient);
                actionButton.setText(R.string.collect);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                actionButton.setBackgroundResource(R.drawable.ic_btn_red_gradient);
                if (ConfigManager.getUserInfo().enabled) {
                    descView.setText(AppHelper.formatHtmlString(R.string.task_progress,
                            task.getCurrentLevel() - 1,
                            task.getOfferRewardBeans().size()));
                    actionButton.setText(R.string.play_earn);
                } else {
                    rewardView.setVisibility(View.INVISIBLE);
                    descView.setText(R.string.play_get_tokens);
                    actionButton.setText(R.string.play);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
            // Runs last, so missing usage access replaces any description chosen above with the
            // permission prompt and hides the bar. On API 26 and above, the text auto-sizes
            // between 9 and 12 dp here and between 11 and 12 dp otherwise.
            if (!AppUsageHelper.hasUsageAccess()) {
                descView.setText(R.string.task_need_permission);
                progressBar.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    descView.setAutoSizeTextTypeUniformWithConfiguration(9, 12, 2, TypedValue.COMPLEX_UNIT_DIP);
                }
            } else {
                // The bar comes back only for an unfinished level when canInstall is set.
                if (!task.levelCompleted && canInstall) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    descView.setAutoSizeTextTypeUniformWithConfiguration(11, 12, 2, TypedValue.COMPLEX_UNIT_DIP);
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (clickLocked) {
                return;
            }
            TaskDispatcher.getInstance();
            // The unlock is posted before the lock is set; both happen on the same call, so the
            // 800 ms window starts at this tap.
            TaskDispatcher.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLocked = false;
                }
            }, 800);
            clickLocked = true;

            // Status 1 offers open clickUrl through an intent whose action comes from
            // StringDecoder. Any exception while starting it is logged and shown as the
            // failed_without_browser tip instead of crashing.
            if (task.status == 1) {
                task.source = StringDecoder.decode("", "");
                AppUsageTracker.clearPending();
                AppHelper.dispatchEvent(task);
                try {
                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode("", ""));
                    intent.setData(Uri.parse(task.clickUrl));
                    MainActivity.getInstance().startActivity(intent);
                } catch (Exception e) {
                    AppUtils.logEvent(StringDecoder.decode("", ""));
                    YoutubeTipsFragment.show(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.failed_without_browser), null);
                }
                return;
            }
            // Payout needs both a completed level and usage access; a completed level without
            // access falls through to the settings branch instead.
            if (task.levelCompleted && AppUsageHelper.hasUsageAccess()) {
                double reward = task.getPayout();
                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), task.mobileAppId, StringDecoder.decode("", ""), task.getCurrentLevelReward().discount);
                RedeemHelper.reportEvent(StringDecoder.decode("", "") + task.getCurrentLevelReward().target);
                // The settle dialog gets the payout, a title and the app id as its source; when it
                // closes, its callback resets AppSession.
                final RewardInfo rewardInfo = new RewardInfo();
                rewardInfo.reward = reward;
                rewardInfo.title = ResourceTexts.getString(R.string.offer_completed_dialog_title);
                rewardInfo.source = task.mobileAppId;
                rewardInfo.closeCallback = new ResultCallback() {
                    @Override
                    public void onResult(boolean success, Object result) {
                        AppSession.reset();
                    }
                };
                SettleFragment.show(rewardInfo);
                // The stored last index goes up by one on each payout.
                PrefsStore.putInt(SettingsPrefs.lastIndexKey, SettingsPrefs.getLastIndex() + 1);
                task.incrementDayUsed();
                RedeemHelper.removeEntry(task.receipt);
                // A null result from advanceLevel means there is no further level, so the offer is
                // removed and the whole list is refreshed; otherwise only this row is rebound to
                // show the new level.
                if (task.advanceLevel() == null) {
                    taskList.removeOffer(task);
                    TaskListAdapter.this.notifyDataSetChanged();
                } else {
                    bind(task);
                }
            } else if (!AppUsageHelper.hasUsageAccess()) {//如果没有这个权限，那么点击后打开设置界面
                AppUsageHelper.openUsageSettings();
            } else {//有这个权限，点击后判断类型。
                OfferStep reward = task.getCurrentLevelReward();
                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), task.mobileAppId, StringDecoder.decode("", ""), task.getCurrentLevelReward().discount, StringDecoder.decode("", ""), reward.index + 1, StringDecoder.decode("", ""), reward.target, StringDecoder.decode("", ""), task.campId);
                // loadState runs before featureEnabled is read. When the feature is on, the detail
                // dialog handles the offer and the type switch below is skipped.
                AppUsageTracker.loadState();
                if (AppUsageTracker.featureEnabled) {
                    OfferDetailDialogFragment.show(task, OfferDetailDialogFragment.Mode.DEFAULT);
                } else {
                    // Step types 1 and 2 launch the app if it is installed, or else record the
                    // click time, register tracking and open clickUrl. Type 3 switches the home
                    // pager to page 0. Any other type does nothing.
                    switch (task.getCurrentLevelReward().type) {
                        case 1:
                        case 2:
                            if (AppFilter.isInstalled(task.mobileAppId)) {
                                AppUsageHelper.launchApp(task.mobileAppId);
                                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), task.mobileAppId, StringDecoder.decode("", ""), task.getCurrentLevelReward().discount, StringDecoder.decode("", ""), reward.index + 1, StringDecoder.decode("", ""), reward.target, StringDecoder.decode("", ""), task.campId);
                            } else {
                                task.clickTime = TimeUtil.getCurrentTime() / 1000;
                                task.source = StringDecoder.decode("", "");
                                AppUsageTracker.clearPending();
                                AppHelper.dispatchEvent(task);
                                // The offer is added to AppUsageTracker before the link opens, so
                                // a later install can be matched to this click.
                                AppUsageTracker.addTrackedApp(task);
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(StringDecoder.decode("", ""));
                                    intent.setData(Uri.parse(task.clickUrl));
                                    MainActivity.getInstance().startActivity(intent);
                                } catch (Exception e) {
                                    AppUtils.logEvent(StringDecoder.decode("", ""));
                                    YoutubeTipsFragment.show(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.failed_without_browser), null);
                                }
                            }
                            break;
                        case 3:
                            HomeFragment.getInstance().viewPager.setCurrentItem(0, false);
                            break;
                    }
                }
            }
        }
    }

}
