/*
 * Shows an offer's title, description, banner, step list, reward and first-install bonus, with one
 * confirm button. The button's label and action follow the mode and whether the app is installed.
 * The static entry points all go through open, which saves the source as an enum constant's name.
 * Pressing confirm goes to the task tab for claims, leads to CPE progress for a finished CPE
 * offer, launches an installed app, or starts an install; the dialog closes afterwards in every
 * case. isShowing is shared and is true from view creation until onDestroy.
 */
package app.feature.client.main.offer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import app.config2.CpeEvent;
import app.config2.InstalledPackageTracker;
import app.core.AppHelper;
import app.core.AppUtils;
import app.filter.AppFilter;
import app.offers.Offer;
import app.offers.OfferListAdapter;
import app.offers.OfferStep;
import app.reward.AppUsageHelper;
import app.reward.AppUsageTracker;
import app.reward.RoundedCornersTransform;
import app.view.TimeUtil;
import base.BaseFragment;
import g.f.c.n.cpe.ui.CpeFragment;
import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.MainActivity;
import online.gamefusion.play.R;
import resources.ResourceTexts;

/** Every entry point comes down to a {@link Mode} and the name of where it was opened from. */
public class OfferDetailDialogFragment extends BaseFragment {

    public enum Mode { DEFAULT, DOWNLOAD, DETAIL, TIPS, CLAIM, REWARD, CPE_COMPLETE }

    public enum Source { PRIORITY, LIST, INSTALL, CHAT, CPE_EVENT, LEVEL_COMPLETE, INSTALL_TIPS, NOVICE_GUIDE, REDEEM, REDEEM_EXTRA, DEEP_LINK, APP_EXTRA }

    public enum Style { DIALOG }

    /**
     * Picks the opening mode: the install section opens as DEFAULT and the play section opens as
     * DETAIL.
     */
    public enum Section {
        INSTALL(Mode.DEFAULT), PLAY(Mode.DETAIL);
        public final Mode mode;
        Section(Mode mode) { this.mode = mode; }
    }

    public enum Origin { REDEEM_INSTALL, REDEEM_PLAY, REDEEM_PRE_TASK, CPE }

    public enum OfferEntry { CPE_LIST }

    public enum LaunchSource { DEFAULT }

    /**
     * Maps a CPE display state to a mode; COMPLETED leads to the cash-out button.
     */
    public enum DisplayMode {
        NORMAL(Mode.DEFAULT), IN_PROGRESS(Mode.DETAIL), COMPLETED(Mode.CPE_COMPLETE);
        public final Mode mode;
        DisplayMode(Mode mode) { this.mode = mode; }
    }

    public enum Action {
        START(Mode.DEFAULT), CONTINUE(Mode.DETAIL), COMPLETE(Mode.CLAIM);
        public final Mode mode;
        Action(Mode mode) { this.mode = mode; }
    }

    public enum ProgressEntry { RUNNING_LIST }

    /**
     * Static, so it covers any open instance; it is set in onCreateView and cleared in onDestroy.
     */
    public static boolean isShowing;

    public TextView titleTextView;
    public ImageView bgImageView;
    public ImageView appBannerImageView;
    public Button confirmBtn;
    public ImageView confirmBtnRipple;
    public TextView desTextView;
    public TextView des2TextView;
    public RecyclerView tasksRecyclerView;
    public TextView firstBuffDesTextView;
    public TextView tipsText;
    public ImageView tipsImage;
    public ImageView adImageView;

    public Offer offer;
    public Mode mode = Mode.DEFAULT;
    /**
     * The name of the constant passed to open. onConfirmClicked compares it with
     * Origin.CPE.name().
     */
    public String source;

    /**
     * With this constructor offer stays null, so the view stays unfilled and confirm only
     * dismisses.
     */
    public OfferDetailDialogFragment() {
    }

    public OfferDetailDialogFragment(Offer offer, Mode mode, String source) {
        this.offer = offer;
        this.mode = mode;
        this.source = source;
    }

    /**
     * A null offer opens nothing. The source is stored as enum.name(), so different enums with the
     * same constant name give the same source.
     */
    public static void open(Offer offer, Mode mode, Enum<?> source) {
        if (offer == null) {
            return;
        }
        MainActivity.getInstance().showFragment(new OfferDetailDialogFragment(offer, mode, source.name()));
    }

    /**
     * The mode also serves as the source, so opening in CLAIM mode records "CLAIM".
     */
    public static void show(Offer offer, Mode mode) { open(offer, mode, mode); }

    public static void show(Offer offer, Mode mode, Source source) { open(offer, mode, source); }

    public static void show(Offer offer, Source source) { open(offer, Mode.DEFAULT, source); }

    public static void show(Offer offer, Source source, Style style) { open(offer, Mode.DEFAULT, source); }

    public static void show(Offer offer, Section section, Origin origin) { open(offer, section.mode, origin); }

    public static void show(Offer offer, Origin origin) { open(offer, Mode.DEFAULT, origin); }

    public static void showOffer(Offer offer, Source source) { open(offer, Mode.DEFAULT, source); }

    public static void showOffer(Offer offer, OfferEntry entry) { open(offer, Mode.DEFAULT, entry); }

    public static void showOffer(Offer offer, LaunchSource source, DisplayMode displayMode) { open(offer, displayMode.mode, source); }

    public static void showOfferWithAction(Offer offer, Action action, Source source) { open(offer, action.mode, source); }

    public static void showProgress(Offer offer, ProgressEntry entry) { open(offer, Mode.DETAIL, entry); }

    public static void showInMode(Offer offer, DisplayMode displayMode, Origin origin) { open(offer, displayMode.mode, origin); }

    public static void showWithSource(Offer offer, Mode mode, Source source) { open(offer, mode, source); }

    public static void showExtra(Offer offer, Source source) { open(offer, Mode.DEFAULT, source); }

    public static void showTracked(Offer offer, Mode mode) { open(offer, mode, mode); }

    /**
     * Status 2 counts as installed even when the package check fails.
     */
    public boolean isInstalled() {
        return offer.status == 2 || AppFilter.isInstalled(offer.mobileAppId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_detail, container, false);
        bindViews(view);
        isShowing = true;
        if (offer == null) {
            return view;
        }
        titleTextView.setText(offer.appName);
        desTextView.setText(offer.desc);
        Glide.with(appBannerImageView).load(offer.icon).placeholder(R.mipmap.ic_banner_default)
                .transform(new RoundedCornersTransform(view.getContext(), 8)).into(appBannerImageView);

        OfferListAdapter stepsAdapter = new OfferListAdapter();
        stepsAdapter.offer = offer;
        double reward;
        // For CPE offers (eventOffer 1) the reward is shown as is. For other offers,
        // getTotalReward is divided by 10000, so 25000 shows as 2.5.
        if (offer.eventOffer == 1) {
            reward = offer.cpeReward;
            List<OfferStep> steps = offer.getCpeRewardBeans();
            if (steps == null) {
                // When the offer has no CPE steps, they come from InstalledPackageTracker by
                // package; if that has none either, the list is null.
                steps = InstalledPackageTracker.componentsByPackage.containsKey(offer.mobileAppId)
                        ? Arrays.asList(InstalledPackageTracker.componentsByPackage.get(offer.mobileAppId)) : null;
            }
            stepsAdapter.steps = steps;
        } else {
            reward = offer.getTotalReward() / 10000.0d;
            stepsAdapter.steps = offer.getOfferRewardBeans();
            stepsAdapter.currentStep = offer.getCurrentLevel();
            // The current step is highlighted only when status is 2.
            stepsAdapter.showCurrent = offer.status == 2;
        }
        des2TextView.setText(ResourceTexts.getString(R.string.earn) + " " + AppUtils.formatAmount(reward));
        tasksRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        tasksRecyclerView.setAdapter(stepsAdapter);

        double firstBuff = AppUsageTracker.getBackoffFactor();
        // The bonus line appears only when the factor is above 1 and the app isn't installed; a
        // factor of 1.5 shows as 150 with a percent sign.
        if (firstBuff > 1 && !isInstalled()) {
            firstBuffDesTextView.setVisibility(View.VISIBLE);
            firstBuffDesTextView.setText(AppHelper.formatHtmlString(R.string.first_install_buff, AppUtils.formatDouble(firstBuff * 100) + "%"));
        }
        if (mode == Mode.TIPS) {
            tipsText.setVisibility(View.VISIBLE);
            tipsImage.setVisibility(View.VISIBLE);
            tipsText.setText(R.string.install_have_fun);
        }

        // Claim modes win over CPE_COMPLETE, and both win over the install check, so a claim
        // dialog never shows Play or Install.
        if (mode == Mode.CLAIM || mode == Mode.REWARD) {
            confirmBtn.setText(R.string.claim);
        } else if (mode == Mode.CPE_COMPLETE) {
            confirmBtn.setText(R.string.cash_out);
        } else if (isInstalled()) {
            confirmBtn.setText(R.string.play);
        } else {
            confirmBtn.setText(R.string.install);
        }
        return view;
    }

    /**
     * A null offer just closes the dialog.
     */
    public void onConfirmClicked() {
        if (offer == null) {
            dismiss();
            return;
        }
        if (mode == Mode.CLAIM || mode == Mode.REWARD) {
            // level rewards are claimed on the task tab
            HomeFragment.getInstance().viewPager.setCurrentItem(1, false);
        } else if (mode == Mode.CPE_COMPLETE) {
            // Only a dialog opened with Origin.CPE posts the progress event; any other source
            // opens a new CpeFragment for this offer.
            if (Origin.CPE.name().equals(source)) {
                EventBus.getDefault().post(new CpeEvent(CpeEvent.CpeEventType.SHOW_PROGRESS));
            } else {
                MainActivity.getInstance().showFragment(new CpeFragment(offer));
            }
        } else if (isInstalled()) {
            AppUsageHelper.launchApp(offer.mobileAppId);
        } else {
            startInstall();
        }
        // Closes the dialog after every branch, including after the app or link is launched.
        dismiss();
    }

    /** The install is noticed when the user returns. */
    public void startInstall() {
        offer.status = 1;
        offer.clickTime = TimeUtil.getCurrentTime() / 1000L;
        offer.source = source;
        // Pending usage tracking is cleared before the event is sent and this offer is added.
        AppUsageTracker.clearPending();
        AppHelper.dispatchEvent(offer);
        AppUsageTracker.addTrackedApp(offer);
        if (TextUtils.isEmpty(offer.clickUrl)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.clickUrl));
            MainActivity.getInstance().startActivity(intent);
        } catch (Exception e) {
            // no browser or store to open the link
        }
    }

    public void onCloseClicked() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
    }
}
