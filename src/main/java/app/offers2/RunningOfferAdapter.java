/*
 * RecyclerView adapter for offers in progress. Each row shows the app name, reward, icon and a
 * progress bar counting completed reward steps, and takes one of three states from that count and
 * whether the offer's package is flagged. A tap acts on the state: running rows open the progress
 * dialog, and fully completed unflagged rows redeem, first opening the account screen if
 * SettingsPrefs.getLastName is empty. Flagged rows launch the app if it is installed. A successful
 * redeem flags the offer, rebinds the list and posts a REDEEMED CpeEvent.
 */
package app.offers2;

import app.offers.Offer;
import app.offers.OfferStep;
import app.util.JsonBuilder;
import util.ListUtils;
import app.toast.ToastUtil;
import strings.StringDecoder;
import app.core.AppUtils;
import app.core.AppHelper;
import app.config.ConfigManager;
import app.config2.InstalledPackageTracker;
import app.config2.CpeEvent;
import app.filter.AppFilter;
import app.user.UserInfo;
import app.reward.AppUsageHelper;
import app.reward.RewardItemManager;
import app.reward.RoundedCornersTransform;
import app.reward2.SettingsPrefs;
import org.greenrobot.eventbus.EventBus;
import app.loading.LoadingDialog;
import g.f.c.n.ui.p.AccountFragment;
import g.f.c.n.ui.p.CommonTipsFragment;
import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.MainActivity;
import app.feature.client.main.offer.OfferDetailDialogFragment;
import network.ResultCallback;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Comparator;
import java.util.List;

import online.gamefusion.play.R;

public class RunningOfferAdapter extends RecyclerView.Adapter {

    /**
     * Null counts as empty for getItemCount; rows are read from this list by position at bind
     * time.
     */
    public List<Offer> tasks;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = JsonBuilder.inflate(parent, R.layout.item_cpe_running_offer, parent, false);
        return new RunningOfferViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RunningOfferViewHolder offerViewHolder = (RunningOfferViewHolder) holder;
        Offer task = tasks.get(position);
        offerViewHolder.offer = task;
        offerViewHolder.nameView.setText(task.appName);
        offerViewHolder.rewardView.setText(AppUtils.formatAmount(offerViewHolder.offer.cpeReward));

        Glide.with(offerViewHolder.itemView)
                .load(task.icon)
                .placeholder(R.mipmap.icon_default)
                .transform(new RoundedCornersTransform(offerViewHolder.itemView.getContext(), 8))
                .into(offerViewHolder.iconView);

        // Text color, state and, below, bar visibility are reset on every bind because holders are
        // recycled and an earlier bind may have changed them.
        offerViewHolder.descView.setTextColor(Color.BLACK);
        offerViewHolder.state = RunningOfferViewHolder.RUNNING;

        // Each reward step is one unit of the bar, so getCpeRewardBeans must not return null here.
        int total = task.getCpeRewardBeans().size();

        offerViewHolder.progressBar.setVisibility(View.VISIBLE);
        offerViewHolder.progressBar.setMax(total);

        int progress = 0;
        // A step counts as done once current reaches target; for example, steps at 5/5, 2/3 and
        // 7/4 give progress 2 of total 3.
        for (OfferStep offerStep : task.getCpeRewardBeans()) {
            if (offerStep.current >= offerStep.target) {
                progress++;
            }
        }

        offerViewHolder.progressBar.setProgress(progress);
        offerViewHolder.descView.setText(AppHelper.formatHtmlString(R.string.task_progress, progress, total));

        // Holds only when every step is done, and also for an offer with zero steps, where 0 <= 0
        // makes the row redeemable at once.
        if (total <= progress) {
            // A successful redeem is what flags the package, so a flagged offer shows the
            // completed label, hides the bar, and a tap launches the app instead of redeeming
            // again.
            if (!InstalledPackageTracker.isPackageFlagged(offerViewHolder.offer)) {
                offerViewHolder.actionButton.setBackgroundResource(R.mipmap.ic_btn_blue);
                offerViewHolder.actionButton.setText(R.string.cash_out);
                offerViewHolder.state = RunningOfferViewHolder.REDEEM;
            } else {
                offerViewHolder.actionButton.setBackgroundResource(R.drawable.ic_circle_green);
                offerViewHolder.actionButton.setText(R.string.cashout_keep);
                offerViewHolder.descView.setText(R.string.cpe_redeem_completed);
                ListUtils.applyFont("", "", offerViewHolder.descView);
                offerViewHolder.state = RunningOfferViewHolder.REDEEM_COMPLETED;
                offerViewHolder.progressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            offerViewHolder.actionButton.setBackgroundResource(R.drawable.ic_get_more_btn);
            offerViewHolder.actionButton.setText(R.string.play_earn);
        }

    }


    /**
     * Puts unflagged offers (key 0) before flagged ones (key 999). Offers with equal flags compare
     * as 0, so a stable sort keeps their relative order; for example, flagged versus unflagged
     * gives 999 - 0 = 999, placing the flagged one later.
     */
    public static class OfferStatusComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            Offer offer1 = (Offer) o1;
            Offer offer2 = (Offer) o2;

            int state1 = 0;

            state1 = InstalledPackageTracker.isPackageFlagged(offer1) ? 999 : 0;
            int state2 = 0;
            state2 = InstalledPackageTracker.isPackageFlagged(offer2) ? 999 : 0;

            return state1 - state2;
        }

    }

    public class RunningOfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public ImageView iconView;
        public TextView rewardView;
        public ProgressBar progressBar;
        public TextView descView;
        public Button actionButton;

        /**
         * Written during bind and read by onClick; RUNNING, REDEEM and REDEEM_COMPLETED choose
         * what a tap does.
         */
        public int state = RUNNING;

        public Offer offer;

        public static final int RUNNING = 0;
        public static final int REDEEM = 1;
        public static final int REDEEM_COMPLETED = 2;

        public RunningOfferViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.task_item_name);
            iconView = itemView.findViewById(R.id.task_item_icon);
            rewardView = itemView.findViewById(R.id.task_item_reward);
            progressBar = itemView.findViewById(R.id.task_item_progress);
            descView = itemView.findViewById(R.id.task_item_des);
            actionButton = itemView.findViewById(R.id.task_item_btn);
            // Button clicks are disabled so every tap on the row goes to this holder's onClick.
            actionButton.setClickable(false);

            itemView.setOnClickListener(this);

            UserInfo userInfo = ConfigManager.getUserInfo();

            if (!userInfo.enabled) {

            }
        }

        public final void redeem() {
            // This is the value onClick requires to be non-empty before calling redeem; it goes to
            // postRedeem along with the selected name and the offer's reward.
            String paypal = SettingsPrefs.getLastName();

            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), offer.mobileAppId, StringDecoder.decode("", ""), offer.campId, StringDecoder.decode("", ""), offer.cpeReward);

            // Captured now because the holder may be rebound to another offer before the network
            // callback arrives, and the flag must land on the offer actually redeemed.
            final Offer redeemed = offer;
            RewardItemManager.postRedeem(RewardItemManager.selectedName, paypal, offer.cpeReward, new ResultCallback() {
                @Override
                public void onResult(boolean success, Object result) {
                    // Dismissed on both outcomes, before either branch runs.
                    LoadingDialog.dismiss();
                    if (success) {
                        CommonTipsFragment.show(
                                AppHelper.formatHtmlString(
                                        R.string.novice_queue_completed_des), StringDecoder.decode("", ""));

                        InstalledPackageTracker.markPackageFlagged(redeemed);
                        // Rebinds every row so the newly flagged offer's row switches to the
                        // completed state; this is the enclosing adapter's method, reached from
                        // the inner class.
                        notifyDataSetChanged();

                        CpeEvent cpeEvent = new CpeEvent(CpeEvent.CpeEventType.REDEEMED);
                        EventBus.getDefault().post(cpeEvent);

                    } else {
                        ToastUtil.make(MainActivity.getInstance(), R.string.network_error,
                                0, true).show();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {

            if (state == REDEEM) {
                // With no saved value, the account screen opens, and redeem runs only if a value
                // is present when that screen reports back, whatever its success flag says.
                if (TextUtils.isEmpty(SettingsPrefs.getLastName())) {
                    HomeFragment.getInstance().openFragment(new AccountFragment(new ResultCallback() {
                        @Override
                        public void onResult(boolean success, Object result) {
                            if (!TextUtils.isEmpty(SettingsPrefs.getLastName())) {
                                redeem();
                            }
                        }
                    }), 1);

                } else {
                    redeem();
                }

            } else if (state == REDEEM_COMPLETED) {
                // Launches only when the package is installed; otherwise the tap does nothing.
                if (AppFilter.isInstalled(offer.mobileAppId)) {
                    AppUsageHelper.launchApp(offer.mobileAppId);
                }
            } else {
                OfferDetailDialogFragment.showProgress(offer, OfferDetailDialogFragment.ProgressEntry.RUNNING_LIST);
            }

        }
    }

}
