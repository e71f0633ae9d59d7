/*
 * Binds the novice task card, which has two claimable steps. The constructor finds the views, and
 * each step's add icon and name text call completeStep1 or completeStep2. Both amount labels get
 * the coin icon, and the title follows the stage saved by NoviceGuide. A step can be claimed
 * through NoviceTaskManager once its progress reaches the target and its reward is nonzero;
 * otherwise the home pager switches to page 0. Claiming step 2 first claims any step 1 reward,
 * then sets the step flag in prefs and moves the saved novice stage forward.
 */
package app.redeem;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.AppUtils;
import app.model.ProgressData;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import app.reward2.SettingsPrefs;
import resources.ResourceTexts;
import prefs.PrefsStore;
import analytics.AnalyticsLogger;
import g.f.c.n.ui.p.HomeFragment;

import online.gamefusion.play.R;

public class NoviceTaskViewHolder extends NoviceBaseViewHolder {
    public TextView itemDescText;
    public TextView titleText;
    public ProgressBar rewardProgress;

    public ImageView step1AddIcon1,step1AddIcon2;
    public TextView step1NameText1,step1NameText2;
    public ImageView step1NameBg1,step1NameBg2;

    public TextView step1AmountText1;
    public TextView step1AmountText2;

    public NoviceTaskViewHolder(View view, TaskViewType type) {
        super(view, type);
        this.itemDescText = view.findViewById(R.id.item_novice_des);
        this.titleText = view.findViewById(R.id.task_novice_title);
        this.rewardProgress = view.findViewById(R.id.task_reward_progress);
        this.step1AddIcon1 = view.findViewById(R.id.step1_add1);
        this.step1AddIcon2 = view.findViewById(R.id.step1_add2);

        this.step1AddIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeStep1();
            }
        });
        this.step1AddIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeStep2();
            }
        });

        this.step1NameText1 = view.findViewById(R.id.step1_name1_text);
        this.step1NameText2 = view.findViewById(R.id.step1_name2_text);
        this.step1NameText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeStep1();
            }
        });
        this.step1NameText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeStep2();
            }
        });

        this.step1NameBg1 = view.findViewById(R.id.step1_nameBg1);
        this.step1NameBg2 = view.findViewById(R.id.step1_nameBg2);
        this.step1AmountText1 = view.findViewById(R.id.step1_amount_text);
        this.step1AmountText2 = view.findViewById(R.id.step1_amount2_text);

        Resources resources = view.getResources();
        // The two labels share one drawable with 40×40-pixel bounds, so a change to it shows on
        // both.
        Drawable coinDrawable = resources.getDrawable(RedeemHelper.getCoinIcon(), null);
        final int d = 40;
        coinDrawable.setBounds(0, 0, d, d);
        step1AmountText1.setCompoundDrawables(coinDrawable, null, null, null);
        step1AmountText2.setCompoundDrawables(coinDrawable, null, null, null);

        // Stage 0 shows the title with the currency prefix and the lowest price, and stage 1 shows
        // the step-2 title. Any other stage keeps the layout's text.
        int stage = NoviceGuide.readSavedStage();
        if (stage == 0) {
            this.titleText.setText(ResourceTexts.getString(R.string.novice_title) + " "
                    + AnalyticsLogger.getInstance().currency
                    + AppUtils.formatNumber(0, RewardItemManager.getMinPrice()));
        } else if (stage == 1) {
            this.titleText.setText(R.string.micro_redeem_novice_step2_title);
        }
    }
    /**
     * Progress counts from begin. With begin 100, current 130 and a first target of 20, step 1 can
     * be claimed if its reward is nonzero. A zero reward fails the check, and the user is sent to
     * page 0.
     */
    public void completeStep1() {
        ProgressData progressData = NoviceTaskManager.getOrCreateTask();
        if ((progressData.current - progressData.begin >= progressData.getTargets()[0]) && progressData.getRewards()[0] != 0) {
            NoviceTaskManager.claimReward(0, step1AddIcon1);

            step1AmountText1.setVisibility(View.INVISIBLE);
            step1AddIcon1.clearAnimation();
            step1AddIcon1.setClickable(false);
            step1NameText1.setText(R.string.done);
        } else {
            HomeFragment.getInstance().viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Uses the second target and reward with the same begin-based rule as step 1.
     */
    public void completeStep2() {
        ProgressData progressData = NoviceTaskManager.getOrCreateTask();
        if ((progressData.current - progressData.begin >= progressData.getTargets()[1]) && progressData.getRewards()[1] != 0) {
            if (progressData.getRewards()[0] != 0) {
                // completeStep1 repeats its own check. If step 1's target isn't reached it only
                // switches the page, and step 2 is still claimed here.
                completeStep1();
            }
            NoviceTaskManager.claimReward(1, step1AddIcon2);

            step1AmountText2.setVisibility(View.INVISIBLE);
            step1AddIcon2.clearAnimation();
            step1AddIcon2.setClickable(false);

            // The flag is written before the stage moves on, so it is set even when getNoviceStage
            // isn't 2.
            PrefsStore.putBoolean(SettingsPrefs.stepKey, true);
            int stage = NoviceGuide.getNoviceStage();
            // Only while getNoviceStage is 2: a saved stage of 0 becomes 3 and opens the redeem
            // guide, 1 becomes 4, and 2 becomes SettingsPrefs.getCount().
            if (stage == 2) {
                int savedStage = NoviceGuide.readSavedStage();
                if (savedStage == 0) {
                    NoviceGuide.saveStage(3);
                    NoviceGuide.showRedeemGuide();
                } else if (savedStage == 1) {
                    NoviceGuide.saveStage(4);
                } else if (savedStage == 2) {
                    NoviceGuide.saveStage(SettingsPrefs.getCount());
                }
            }

            // Redraws the whole task list so that every card shows the new stage and claimed
            // state.
            TaskListAdapter.getInstance().notifyDataSetChanged();
        } else {
            HomeFragment.getInstance().viewPager.setCurrentItem(0, false);
        }
    }

}
