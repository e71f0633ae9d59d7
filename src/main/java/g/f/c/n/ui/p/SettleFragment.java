/*
 * Shows a non-cancelable reward-settlement dialog and credits the reward while it opens. The
 * static show method logs an event and hands a new instance to HomeFragment.showPage. onCreateView
 * may scale the reward by a usage-based factor, applies it through RedeemHelper.applyRedeem, and
 * rolls the balance text from the old rate value to the reward amount. Only the confirm button
 * closes the dialog; it then logs again, may switch the home pager, animates money toward the
 * balance and reports true to the reward's closeCallback.
 */
package g.f.c.n.ui.p;

import app.redeem.SettleAnimatorListener;
import app.model.RewardInfo;
import app.reward.AppUsageTracker;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import app.core.AppHelper;
import app.core.AppUtils;
import app.config.ConfigManager;
import app.reward2.SettingsPrefs;
import strings.StringDecoder;
import prefs.PrefsStore;
import com.yy.mobile.rollingtextview.strategy.Strategy;
import base.BaseFragment;
import app.offers.RedeemItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yy.mobile.rollingtextview.RollingTextView;

import online.gamefusion.play.R;

public class SettleFragment extends BaseFragment {
    @BindView(R.id.tips_balance)
    public RollingTextView balanceTextView;

    @BindView(R.id.tips_title)
    public TextView titleTextView;

    @BindView(R.id.tips_btn)
    public Button confirmBtn;

    /**
     * Reward being settled; onCreateView may overwrite its reward with the scaled value, so
     * onConfirmClicked logs the scaled amount.
     */
    public RewardInfo settleInfo;

    public SettleFragment(RewardInfo settleInfo) {
        this.settleInfo = settleInfo;
    }

    /**
     * info must be non-null, since its source and reward are read for logging before the fragment
     * is built; 151 is passed to showPage unchanged.
     */
    public static void show(RewardInfo info) {
        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), info.source, StringDecoder.decode("", ""), info.reward);
        HomeFragment.getInstance().showPage(new SettleFragment(info), 151);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // recreated by the system through the no-argument constructor: its reward is gone
        if (settleInfo == null) {
            // No view is built, so crediting, logging and every later step in this method are
            // skipped.
            dismiss();
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_settle, container, false);
        bindViews(view);

        // Together with setCancelable(false), neither an outside touch nor back closes the dialog,
        // leaving onConfirmClicked as the only exit that runs the callback.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        double rateValue = RedeemHelper.getRateValue();
        // Set without animation (second argument false), so the later setText rolls from this
        // balance to the reward text.
        balanceTextView.setText(AppUtils.formatAmount(rateValue), false);

        // A factor of 1 means no scaling; rewards whose source matches the decoded string always
        // keep factor 1.
        double backoff = 1;
        if (!settleInfo.source.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            backoff = AppUsageTracker.getBackoffFactor();
        }
        // Only a factor above 1 changes anything: with factor 1.5 and reward 200 the reward
        // becomes 300, a flag is stored under SettingsPrefs.versionKey, and the title shows 150
        // followed by the decoded suffix.
        if (backoff > 1) {
            settleInfo.reward = AppUtils.multiplyDecimal(settleInfo.reward, backoff);
            PrefsStore.putBoolean(SettingsPrefs.versionKey, true);

            String buffPercent = AppUtils.formatDouble(backoff * 100) + StringDecoder.decode("", "");
            titleTextView.setText(AppHelper.formatHtmlString(R.string.first_install_buff, buffPercent));
        }

        // Runs after scaling, so the credited amount includes any buff; the rate-value checks
        // below read the balance after this credit.
        RedeemHelper.applyRedeem(settleInfo.reward);

        // Animation settings are applied before the second setText so that the text change is
        // animated.
        balanceTextView.postInvalidateDelayed(300);
        balanceTextView.setAnimationDuration(500);
        balanceTextView.setCharStrategy(Strategy.NormalAnimation());
        balanceTextView.addCharOrder(StringDecoder.decode("", ""));
        balanceTextView.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        balanceTextView.addAnimatorListener(new SettleAnimatorListener(this));

        // When enabled, reward is read in units of one ten-thousandth: 25000 becomes
        // formatAmount(2.5); otherwise the raw reward is formatted.
        if (ConfigManager.getUserInfo().enabled) {
            balanceTextView.setText(StringDecoder.decode("", "") + AppUtils.formatAmount(settleInfo.reward * 1.0 / 10000));
        } else {
            balanceTextView.setText(StringDecoder.decode("", "") + AppUtils.formatDouble(settleInfo.reward));
        }

        // Compares the credited balance with the next item's amount times 10000, so an item of
        // amount 1 needs a rate value of at least 10000; onConfirmClicked repeats this check to
        // choose the pager page.
        if (RedeemHelper.getRateValue() >= RewardItemManager.getNextItem().amount * 10000) {
            confirmBtn.setText(R.string.cash_out);
        } else {
            confirmBtn.setText(R.string.continue1);
        }

        // Looks up the item after the first unflagged one; the item is not used further
        for (int i = 0; i < RewardItemManager.items.length; i++) {
            double value = RewardItemManager.items[i].amount;
            if (!RewardItemManager.isFlagged(value) && i < RewardItemManager.items.length - 1) {
                RedeemItem nextItem = RewardItemManager.items[i + 1];
                break;
            }
        }

        // Grows the whole view from zero to full size around its centre while fading it in over
        // 300 ms; setFillAfter keeps the final state.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.f, 0, 1.f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(300);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);

        return view;
    }

    @OnClick(R.id.tips_btn)
    public void onConfirmClicked() {
        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), settleInfo.source, StringDecoder.decode("", ""), settleInfo.reward);
        // Dismisses first, then runs the navigation, the money animation from confirmBtn and the
        // callback.
        dismiss();

        // Same threshold as the button label, re-read at tap time: when reached, the home pager
        // jumps to page 2 without smooth scrolling.
        if (RedeemHelper.getRateValue() >= RewardItemManager.getNextItem().amount * 10000) {
            HomeFragment.getInstance().viewPager.setCurrentItem(2, false);
        }

        HomeFragment.getInstance().animateMoneyToBalance(confirmBtn, 0);

        // closeCallback is optional; when set it is told the settlement finished with true.
        if (settleInfo.closeCallback != null) {
            settleInfo.closeCallback.onResult(true, null);
        }
    }

    /**
     * Leaves settleInfo null, which makes onCreateView dismiss without building a view.
     */
    public SettleFragment() {}
}
