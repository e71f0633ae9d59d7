/*
 * Shows an extra redeem reward as a dimmed dialog: the reward amount with a cash icon, a title, a
 * countdown, and a list of tasks from BelveRoManager's redeem task. onCreateView binds the views,
 * attaches a TaskRewardAdapter and fills the texts through refreshViews. onResume copies usage
 * progress from AppUsageTracker into the tasks, hands them to the adapter and starts a one-second
 * timer that counts remainingSeconds down on the main thread and dismisses at zero. onPause and
 * onDestroy cancel that timer, so each resume starts exactly one new one. The refresh button swaps
 * tasks only while no task is in the COMPLETED state.
 */
package app.belveRo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import g.f.c.n.ui.p.MainActivity;

import base.BaseFragment;

import app.core.AppHelper;

import app.core.AppUtils;

import app.offers.RedeemItem;

import app.offers.Offer;

import strings.StringDecoder;

import network.TaskDispatcher;

import formatting.TimeFormatter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import offer.TaskItem;

import online.gamefusion.play.R;

import app.reward.AppUsageTracker;

import window.WindowParams;

public class BelveRoRewardFragment extends BaseFragment {
    public static final int INITIAL_COUNT;
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.push_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.redeem_extra_reward_title)
    public TextView titleView;

    @BindView(R.id.redeem_extra_reward_amount)
    public TextView desTextView;

    @BindView(R.id.redeem_extra_reward_countdown)
    public TextView countdownText;

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    public RedeemItem rewardInfo;

    public TaskRewardAdapter adapter;
    /**
     * Created in onResume and cancelled and nulled in onPause and onDestroy; nulling it lets a
     * later lifecycle call skip a second cancel.
     */
    public Timer countdownTimer;
    /**
     * Seeded from BelveRoManager in refreshViews and lowered by one on each timer tick, always on
     * the main thread through postToMain.
     */
    public long remainingSeconds = 0;

    public BelveRoRewardFragment() {
        // Empty constructor required for fragment subclasses
    }

    public BelveRoRewardFragment(RedeemItem items) {
        rewardInfo = items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_extra_reward, container, false);
        // The @BindView fields are null until binding runs, so this must come before the
        // recyclerView and text views are touched below.
        bindViews(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Items removed from the adapter animate out over 500 ms instead of the default duration.
        recyclerView.getItemAnimator().setRemoveDuration(500);
        adapter = new TaskRewardAdapter();
        recyclerView.setAdapter(adapter);

        refreshViews();

        getWindow().setDimAmount(0.8f);

        return view;
    }

    public final void refreshViews() {
        // The decoded prefix marks where the cash icon goes, and the amount after it is the config
        // amount plus the extra amount, formatted by AppUtils.
        String bonusText = StringDecoder.decode("", "") + AppUtils.formatAmount(AppUtils.addDecimal(BelveRoManager.getConfig(rewardInfo).amount, BelveRoManager.getExtraAmount(rewardInfo)));
        SpannableString spannableStr = new SpannableString(bonusText);

        //根据id从资源文件获取Drawable对象
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_cash);
        //调用setBounds方法
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.7), (int) (drawable.getIntrinsicHeight() * 0.7));
        // The icon is scaled to 70% of its intrinsic size and truncated to int, e.g. 40x40 becomes
        // 28x28, and sits on the text baseline.
        final ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);

        // bonusText begins with the same decoded prefix, so indexOf finds it at 0 and the image
        // span covers exactly those characters.
        int start = bonusText.indexOf(StringDecoder.decode("", ""));
        int end = start + StringDecoder.decode("", "").length();
        spannableStr.setSpan(span, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        desTextView.setText(spannableStr);

        titleView.setText(R.string.redeem_extra_reward_title);

        // Reset on every refresh, so the countdown resumes from the manager's current value rather
        // than from the last tick.
        remainingSeconds = BelveRoManager.getRemainingSeconds(rewardInfo);
        CharSequence countdownTxt = AppHelper.formatHtmlString(R.string.redeem_extra_reward_countdown, TimeFormatter.formatDuration((int) remainingSeconds));
        countdownText.setText(countdownTxt);
    }

    @Override
    public void onPause() {
        super.onPause();

        // onResume always schedules a new Timer; without this cancel, timers would pile up and the
        // countdown would drop by several seconds per second.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void configureWindow(WindowParams params) {
        params.mode = 2;
        params.backgroundColor = Color.parseColor(StringDecoder.decode("", ""));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Brings each task's current progress up to date from tracked usage before the list is
        // shown; tasks without an offer are left as they are.
        List<TaskItem> items = BelveRoManager.getRedeemTask().getTasks();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).offerBean == null) {
                continue;
            }
            // An install task counts as done (current set to 1) once its tracked app has status 2
            // and some foreground time, and only while current is still below target.
            if (items.get(i).type == BelveRoManager.TaskType.INSTALL.value) {
                Offer offer = AppUsageTracker.findTrackedApp(items.get(i).offerBean.mobileAppId);
                if (offer != null) {
                    if (offer.status == 2 && offer.foregroundTime > 0 && items.get(i).current < items.get(i).target) {
                        items.get(i).current = 1;
                    }
                }
            } else if (items.get(i).type == BelveRoManager.TaskType.PLAY_TIME.value) {
                // Play-time progress is the app's total foreground time; an untracked app falls
                // back to the task's begin value.
                Offer offer = AppUsageTracker.findTrackedApp(items.get(i).offerBean.mobileAppId);
                if (offer == null) {
                    items.get(i).current = items.get(i).begin;
                } else {
                    long oldCount = items.get(i).current;
                    items.get(i).current = offer.foregroundTime;
                }
            } else if (items.get(i).type == BelveRoManager.TaskType.PLAY_YESTERDAY.value) {

            } else if (items.get(i).type == BelveRoManager.TaskType.PLAY_TODAY.value) {

            } else if (items.get(i).type == BelveRoManager.TaskType.PLAY_DAY_USAGE.value) {
                // An untracked app sets current to begin + target, e.g. begin 300 and target 600
                // give 900; otherwise current follows the app's usage for the day.
                Offer offer = AppUsageTracker.findTrackedApp(items.get(i).offerBean.mobileAppId);
                if (offer == null) {
                    items.get(i).current = items.get(i).begin + items.get(i).target;
                } else {
                    offer.getDayUsed();
                    long oldCount = items.get(i).current;
                    items.get(i).current = offer.getDayUsed();
                }
            }
        }

        // If the list is empty after syncing, it is rebuilt from config with a forced load.
        List<TaskItem> items2 = BelveRoManager.getRedeemTask().getTasks();
        if (items2 == null || items2.size() == 0) {
            items2 = BelveRoManager.getRedeemTask().loadTasks(true);
        }

        adapter.setTasks(items2, rewardInfo, this);

        refreshViews();

        // Delay 0 and period 1000 ms make the first tick fire at once. The TimerTask runs on the
        // Timer's thread, so the UI work is posted to the main thread.
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TaskDispatcher.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        remainingSeconds -= 1;
                        // At zero or below the dialog closes. The null check covers ticks that
                        // arrive after unbind has cleared countdownText.
                        if (remainingSeconds <= 0) {
                            dismiss();
                        } else if (countdownText != null) {
                            CharSequence countdownTxt = AppHelper.formatHtmlString(R.string.redeem_extra_reward_countdown, TimeFormatter.formatDuration((int) remainingSeconds));
                            countdownText.setText(countdownTxt);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @OnClick
    public void onCloseClicked() {
        dismiss();
    }

    @OnClick
    public void onRefreshClicked() {
        // Refreshing is refused while any task is COMPLETED: a warning toast is shown and the
        // method returns before anything changes.
        List<TaskItem> items = BelveRoManager.getRedeemTask().getTasks();
        for (int i = 0; i < items.size(); i++) {
            BelveRoManager.TaskStatus taskStatus = BelveRoManager.getStatus(items.get(i));
            if (taskStatus == BelveRoManager.TaskStatus.COMPLETED) {
                Context context = MainActivity.getInstance();
                es.dmoral.toasty.Toasty.custom(context, context.getString(R.string.change_quests_befor_claim), AppCompatResources.getDrawable(context, R.drawable.ic_error_outline_white_24dp), ContextCompat.getColor(context, R.color.warningColor), ContextCompat.getColor(context, R.color.defaultTextColor), Toast.LENGTH_SHORT, true, true).show();
                return;
            }
        }

        // The adapter is given the list again after the refresh so it shows the replaced tasks.
        BelveRoManager.refreshTasks(rewardInfo, 1);

        refreshViews();

        adapter.setTasks(BelveRoManager.getRedeemTask().getTasks(), rewardInfo, this);
        // Logs an analytics event tagged with the reward's id.
        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), rewardInfo.id);
    }

    static {
        // INITIAL_COUNT is final, so this static block is where it gets its single assignment.
        INITIAL_COUNT = 0;
    }
}
