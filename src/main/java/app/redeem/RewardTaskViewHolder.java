/*
 * Binds a two-step reward task row, and each step has a claim icon, a name label, a name
 * background and a coin-amount label. The icon and the name label of a step share one handler, so
 * tapping either runs the same check. Each handler rebuilds the task's ProgressData and compares
 * the progress made against that step's target. When the target is met and the step's reward is
 * nonzero, it claims the reward and marks the step done in place. Otherwise it switches the home
 * pager to its first page.
 */
package app.redeem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.AppUtils;

import app.model.ProgressData;

import app.reward.RedeemHelper;

import g.f.c.n.ui.p.HomeFragment;

import online.gamefusion.play.R;

public class RewardTaskViewHolder extends NoviceBaseViewHolder {
    public ProgressBar rewardProgress;
    public TextView description;
    public TextView taskTitle;

    /**
     * Suffix 1 views belong to step one and suffix 2 views to step two.
     */
    public ImageView step1Add1;
    public TextView step1Name1;
    public ImageView step1Add2;
    public TextView step1Name2;


    public ImageView nameBg1;
    public TextView amount1;
    public ImageView nameBg2;
    public TextView amount2;
    public RewardTaskViewHolder(@NonNull View view, TaskViewType viewType) {
        super(view, viewType);
        description = view.findViewById(R.id.item_novice_des);
        taskTitle =  view.findViewById(R.id.task_novice_title);
        rewardProgress = view.findViewById(R.id.task_reward_progress);

        step1Add1 = view.findViewById(R.id.step1_add1);
        step1Add2 = view.findViewById(R.id.step1_add2);
        step1Add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStep1Click();
            }
        });
        step1Add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStep2Click();
            }
        });

        step1Name1 = view.findViewById(R.id.step1_name1_text);
        step1Name2 = view.findViewById(R.id.step1_name2_text);
        step1Name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStep1Click();
            }
        });
        step1Name2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStep2Click();
            }
        });

        nameBg1 = view.findViewById(R.id.step1_nameBg1);
        nameBg2 = view.findViewById(R.id.step1_nameBg2);

        amount1 = view.findViewById(R.id.step1_amount_text);
        amount2 = view.findViewById(R.id.step1_amount2_text);

        // One coin drawable is shared by both amount labels as their left compound drawable.
        // setCompoundDrawables draws with the drawable's own bounds, so the fixed 50 by 50 box
        // must be set first or the icon has no size.
        final Drawable drawable = view.getResources().getDrawable(RedeemHelper.getCoinIcon(), null);
        drawable.setBounds(0, 0, 50, 50);
        amount1.setCompoundDrawables(drawable, null, null, null);
        amount2.setCompoundDrawables(drawable, null, null, null);
    }

    public void onStep1Click() {
        ProgressData task = NoviceTaskManager.createTask(null, false);
        // Progress counts from the task's start. With begin 10 and current 15, completed is 5, so
        // a step whose target is 3 can be claimed.
        int completed = task.current - task.begin;
        // Index 0 of targets and rewards is step one. A zero reward at index 0 sends the tap to
        // the pager even when the target is met.
        if (completed >= task.getTargets()[0] && task.getRewards()[0] != 0) {
            // 分配step1奖励
            NoviceTaskManager.claimReward(0, step1Add1);
            // After the claim, the amount label hides, the icon's animation stops, the icon no
            // longer takes taps and the name reads done. The name label keeps its listener, so a
            // later tap on it runs this check again.
            amount1.setVisibility(View.INVISIBLE);
            step1Add1.clearAnimation();
            step1Add1.setClickable(false);
            step1Name1.setText(R.string.done);
            AppUtils.logEvent(strings.StringDecoder.decode("",""), strings.StringDecoder.decode("",""),
                    task.targetStr,strings.StringDecoder.decode("",""), task.index);
        } else {
            // 跳转到引导页面
            HomeFragment.getInstance().viewPager.setCurrentItem(0);
        }
    }

    public void onStep2Click() {
        ProgressData task = NoviceTaskManager.createTask(null, false);
        int completed = task.current - task.begin;
        if (completed >= task.getTargets()[1] && task.getRewards()[1] != 0) {
            // 分配step2奖励
            if (task.getRewards()[0] != 0) {
                onStep1Click();
            }
            NoviceTaskManager.claimReward(1, step1Add2);
            amount2.setVisibility(View.INVISIBLE);
            step1Add2.clearAnimation();
            step1Add2.setClickable(false);
            step1Name2.setText(R.string.done);
            // Only step two refreshes the whole task list after claiming.
            TaskListAdapter.getInstance().notifyDataSetChanged();
            AppUtils.logEvent(strings.StringDecoder.decode("",""),
                    strings.StringDecoder.decode("",""),task.targetStr,strings.StringDecoder.decode("",""),task.index);
        } else {
            // 跳转到引导页面
            HomeFragment.getInstance().viewPager.setCurrentItem(0);

        }
    }
}
