/*
 * Draws a non-cancellable dialog in one of two modes, chosen by stage. Stage 0 welcomes the user
 * and shows either a stored reward text or the minimum price. Any other stage congratulates the
 * user and shows a task's total reward. The single button moves the guide stage on, asks for usage
 * access or switches pages, and then always dismisses the dialog.
 */
package g.f.c.n.ui.p;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.gamefusion.play.R;

import app.redeem.NoviceGuide;
import app.redeem.NoviceTaskManager;
import app.redeem.TaskListAdapter;

import app.model.ProgressData;

import app.reward.AppUsageHelper;
import app.reward.AppUsageTracker;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;

import app.core.AppUtils;

import network.ResultCallback;

import base.BaseFragment;

import strings.StringDecoder;

import analytics.AnalyticsLogger;

/**
 * Tips dialog
 */
public class WelcomeFragment extends BaseFragment {
    @BindView(R.id.tips_title)
    public TextView titleText;
    @BindView(R.id.tips_des)
    public TextView desTitle;
    @BindView(R.id.tips_reward)
    public TextView rewardText;
    @BindView(R.id.tips_bg)
    public ImageView bgImageView;
    @BindView(R.id.tips_btn)
    public TextView btn;
    @BindView(R.id.tips_local)
    public ImageView paymentImageView;

    /**
     * 0 selects the welcome mode; every other value selects the congratulations mode in both
     * onViewCreated and onAllowClicked.
     */
    public int stage;

    // <editor-fold defaultstate="collapsed" desc="Life Cycle">
    public WelcomeFragment() {
    }

    public WelcomeFragment(int stage) {
        this.stage = stage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_welcome, container, false);
        bindViews(root);
        // Touching outside and pressing back are both disabled, so the button is the only way to
        // close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (stage == 0) {
            btn.setText(R.string.start);
            titleText.setText(R.string.welcome);
            AppUtils.logEvent(StringDecoder.decode("", ""));
            // Premium users get a different background image on the payment view.
            if (RedeemHelper.isPremium()) {
                paymentImageView.setBackgroundResource(R.mipmap.ic_tips_bg_pix);
            }
            //如果是用户的第一次领取金钱 申请usage权限的说明
            if (NoviceGuide.readSavedStage() == 3) {
                // The stored string is split on a decoded separator. Part 0 is shown as the amount
                // and part 1 as the description, so fewer than two parts throws
                // ArrayIndexOutOfBoundsException.
                String[] strings = AppUtils.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")).split(StringDecoder.decode("", ""));
                // After the replacement, the description is rendered as HTML rather than as plain
                // text.
                String title = strings[1].replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                desTitle.setText(Html.fromHtml(title));
                rewardText.setText(AnalyticsLogger.getInstance().currencySign + strings[0]);
            } else {
                desTitle.setText(R.string.novice_intro);
                rewardText.setText(AnalyticsLogger.getInstance().currencySign + AppUtils.formatNumber(0, RewardItemManager.getMinPrice()));
            }
        } else {
            btn.setText(R.string.receive);
            titleText.setText(R.string.congratulations);
            desTitle.setText(R.string.only_4new_task);

            // The task is built from the refreshed list of tracked apps.
            ProgressData task = NoviceTaskManager.createTask(AppUsageTracker.refreshTrackedApps(false), true);
            // Shows the total reward, then the currency sign and the total divided by 10000.
            // Dividing by 10000D keeps the fraction, so a total of 25000 gives 2.5 before
            // formatting.
            rewardText.setText(AppUtils.formatNumber(0, task.totalReward()) + StringDecoder.decode("", "") + AnalyticsLogger.getInstance().currencySign + AppUtils.formatNumber(0, task.totalReward() / 10000D));
        }
    }
    // </editor-fold>

    @OnClick(R.id.tips_btn)
    public void onAllowClicked() {
        if (stage == 0) {
            AppUtils.logEvent(StringDecoder.decode("", ""));
            // Saving 3 when the stage already reads 3 leaves it at 3.
            if (NoviceGuide.readSavedStage() == 3) {
                NoviceGuide.saveStage(3);
                // Without usage access, the balance guide appears only if the permission dialog
                // reports failure. With access, it appears at once.
                if (!AppUsageHelper.hasUsageAccess()) {
                    HomeFragment.getInstance().showDialog(new PermissionDialogFragment(new ResultCallback() {
                        @Override
                        public void onResult(boolean success, Object data) {
                            if (!success) {
                                NoviceGuide.showBalanceGuide(HomeFragment.getInstance().balanceView);
                            }
                        }
                    }), 1);
                } else {
                    NoviceGuide.showBalanceGuide(HomeFragment.getInstance().balanceView);
                }
            } else {
                // The stage moves to 1 and the pager jumps to page 1 without a smooth scroll.
                NoviceGuide.saveStage(1);
                HomeFragment.getInstance().viewPager.setCurrentItem(1, false);
            }
        } else {
            // The adapter instance may not exist yet, so the refresh is skipped when it is null.
            if (TaskListAdapter.getInstance() != null) {
                TaskListAdapter.getInstance().notifyDataSetChanged();
            }
        }
        // Reached from every branch, so each click closes the dialog.
        dismiss();
    }
}
