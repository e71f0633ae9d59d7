/*
 * Hosts the home screen inside a drawer container, sends incoming intents and links to offer
 * detail dialogs, and on each resume brings offer state in line with installed packages before
 * choosing which dialog, if any, to show. onCreate needs a user profile from ConfigManager;
 * without one it schedules a relaunch of LaunchActivity and ends the process. Offer data lives in
 * static lists on AppUsageTracker and BelveRoManager, and the code calls loadState before reading
 * them. onResume works in a fixed order: promote pending offers whose package is installed, start
 * an asynchronous package sync for step updates, compute level rewards, then try a reward dialog,
 * install tips and a delayed pre fragment, returning after the first dialog it shows. The
 * broadcast receiver registered in onCreate is released in onDestroy.
 */
package g.f.c.n.ui.p;

import app.redeem.HomeDrawerFragment;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import base.BaseActivity;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.navigation.androidx.StackFragment;

import app.config.ConfigManager;

import app.core.AppUtils;

import app.config2.CpeEvent;
import app.config2.InstalledPackageTracker;

import app.offers.RedeemItem;
import app.offers.Offer;
import app.offers.OfferStep;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.filter.AppFilter;

import g.f.c.n.GVApplication;
import g.f.c.n.cs.CSPreFragment;
import g.f.c.n.e.NotificationService;
import g.f.c.n.g.AppEventReceiver;
import app.belveRo.BelveRoManager;
import app.feature.client.main.offer.OfferDetailDialogFragment;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import network.ResultCallback;

import online.gamefusion.play.R;

import org.greenrobot.eventbus.ThreadMode;

import prefs.PrefsStore;

import app.reward.AppUsageTracker;
import app.reward.ForegroundAppChecker;
import app.reward.RedeemHelper;

import app.reward2.AppSession;
import app.reward2.TaskScheduler;

import strings.StringDecoder;

import window.WindowParams;

import androidx.appcompat.app.AppCompatDelegate;

import app.user.UserInfo;

import util.ListUtils;

public class MainActivity extends BaseActivity {
    /**
     * Assigned in onCreate after super.onCreate; until then getInstance throws.
     */
    public static MainActivity instance;
    public HomeDrawerFragment rootContainer;
    /**
     * Keeps the CSPreFragment from being shown more than once for this activity object, however
     * many times onResume runs.
     */
    public boolean preFragmentShown = false;
    /**
     * Kept so onDestroy can unregister the same receiver object that onCreate registered.
     */
    public AppEventReceiver appEventReceiver;

    /**
     * Throws a RuntimeException instead of returning null when no MainActivity has been created
     * yet, so callers need not null-check.
     */
    public static synchronized MainActivity getInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode("", ""));
        }

        return instance;
    }

    /**
     * Called from onCreate with the launch intent and from onNewIntent; after logging, only a data
     * Uri with at least one path segment is acted on, and a non-empty campaign query parameter
     * opens that offer through showOffer.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            StringDecoder.decode("", "");
            intent.getIntExtra(StringDecoder.decode("", ""), 0);
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + intent.getStringExtra(StringDecoder.decode("", "")));
        }
        // The logging block above runs only for a non-null intent, so the null case is rejected
        // again here before reading data.
        if (intent == null) return;

        Uri url = intent.getData();
        if (url == null) return;

        try {
            url.getScheme();
            url.getHost();
            List<String> path = url.getPathSegments();
            // A Uri with no path segments is ignored entirely: no event is logged and no offer is
            // opened.
            if (path != null && path.size() > 0) {
                String campaignId = url.getQueryParameter(StringDecoder.decode("", ""));
                String params = url.getQuery();
                // With a query string the whole raw query is logged as one parameter; without one
                // a bare event is logged.
                if (TextUtils.isEmpty(params)) {
                    AppUtils.logEvent(StringDecoder.decode("", ""));
                } else {
                    AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), params);
                }
                if (!TextUtils.isEmpty(campaignId)) {
                    showOffer(campaignId);
                }
            }
        } catch (Exception e) {
            // Any parsing or lookup failure is only printed, so a malformed link never stops the
            // activity.
            e.printStackTrace();
        }
    }

    /**
     * Looks for the campaign id first among tracked apps and then among BelveRoManager.offers; a
     * tracked match opens in DETAIL mode, anything else goes to showExtra with DEEP_LINK as the
     * source.
     */
    public final void showOffer(String campaignId) {
        // Reloads persisted state so trackedApps reflects the latest saved offers before
        // searching.
        AppUsageTracker.loadState();
        Offer offer = null;

        // from trackedList
        for (Offer item : AppUsageTracker.trackedApps) {
            // Calls equals on the item's campId, so every listed offer needs a non-null campId.
            if (item.campId.equals(campaignId)) {
                // have offer data
                offer = item;
                break;
            }
        }

        // if not found in trackedList
        if (offer == null) {
            // find in the extra offers
            for (Offer item : BelveRoManager.offers) {
                if (item.campId.equals(campaignId)) {
                    // have offer data
                    offer = item;
                    break;
                }
            }
            // Reached whenever no tracked offer matched; offer is still null here when neither
            // list holds the id.
            OfferDetailDialogFragment.showExtra(offer, OfferDetailDialogFragment.Source.DEEP_LINK);
            return;
        }

        OfferDetailDialogFragment.showTracked(offer, OfferDetailDialogFragment.Mode.DETAIL);
    }

    /**
     * Runs on the main thread for each CpeEvent; a STEP_UPDATE opens the detail dialog only when
     * no OfferDetailDialogFragment is showing, so updates never stack on an open dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCPEEvent(CpeEvent event) {
        if (event.type == CpeEvent.CpeEventType.STEP_UPDATE && !OfferDetailDialogFragment.isShowing) {
            OfferDetailDialogFragment.show(event.offer, OfferDetailDialogFragment.Mode.DETAIL, OfferDetailDialogFragment.Source.CPE_EVENT);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the light theme applies to the first inflation.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        UserInfo userInfo = ConfigManager.getUserInfo();
        // Without user info, an RTC alarm starts LaunchActivity 100 ms later and System.exit ends
        // the process, so nothing after this block runs on that path.
        if (userInfo == null) {
            // setup alarm manager and launch app
            Intent i = new Intent(getBaseContext(), LaunchActivity.class);

            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code,
            // and FLAG_IMMUTABLE is required for pending intents on recent Android versions.
            PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 123456, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The service name comes from StringDecoder; the cast requires it to resolve to the
            // alarm service.
            AlarmManager mgr = (AlarmManager) getBaseContext().getSystemService(StringDecoder.decode("", ""));
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);

            System.exit(0);
        }
        super.onCreate(savedInstanceState);

        // The notification service is started only while the app is in the foreground.
        if (ForegroundAppChecker.isAppInForeground(getApplicationContext())) {
            startService(new Intent(this, NotificationService.class));
        }

        instance = this;

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this, this.getWindow().getDecorView());

        // Fragment
        StringDecoder.decode("", "");
        // Builds the fragment tree: HomeFragment is the root of a StackFragment, which becomes the
        // content of a HomeDrawerFragment whose side menu is a MenuFragment; everything is
        // configured before the container is attached.
        HomeFragment mainFragment = new HomeFragment();

        // fragment container
        StackFragment containerFragment = new StackFragment();
        containerFragment.setRootFragment(mainFragment);
        rootContainer = new HomeDrawerFragment();

        MenuFragment menuFragment = new MenuFragment();
        rootContainer.setMenuFragment(menuFragment); //设置菜单 Fragment
        rootContainer.setContentFragment(containerFragment);
        rootContainer.setMenuWidth(250); //设置菜单Fragment宽度

        mainFragment.setDrawerFragment(rootContainer); // 设置 mainFragment 的根容器
        attachRootFragment(rootContainer); // 添加最外层容器到Activity上

        // The filter has one action and one data scheme, so only broadcasts carrying data of that
        // scheme reach the receiver.
        AppEventReceiver receiver = new AppEventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode("", ""));
        filter.addDataScheme(StringDecoder.decode("", ""));
        registerReceiver(receiver, filter);
        appEventReceiver = receiver;

        Intent startIntent = getIntent();
        if (startIntent.hasExtra(StringDecoder.decode("", ""))) {
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), getIntent().getStringExtra(StringDecoder.decode("", "")), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        // Runs before the app-id extra check below, so a link and an app extra in the same launch
        // can each request a dialog.
        handleIntent(startIntent);

        // Looks the app id up as a tracked app first, then by mobileAppId in
        // BelveRoManager.offers; extraOffer stays null when neither matches, and that null is
        // passed to showExtra.
        if (startIntent.hasExtra(StringDecoder.decode("", ""))) {
            String appId = startIntent.getStringExtra(StringDecoder.decode("", ""));
            Offer offer = AppUsageTracker.findTrackedApp(appId);

            if (offer == null) {
                Offer extraOffer = null;
                for (Offer o : BelveRoManager.offers) {
                    if (o.mobileAppId.equals(appId)) {
                        extraOffer = o;
                        break;
                    }
                }
                OfferDetailDialogFragment.showExtra(extraOffer, OfferDetailDialogFragment.Source.APP_EXTRA);
            } else {
                OfferDetailDialogFragment.showTracked(offer, OfferDetailDialogFragment.Mode.DETAIL);
            }
        }

        // Firebase resolves any dynamic link in the launch intent asynchronously; the
        // activity-scoped listeners are removed when the activity stops, so late results are
        // dropped.
        FirebaseDynamicLinks linkClient = FirebaseDynamicLinks.getInstance();

        linkClient
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result
                        if (pendingDynamicLinkData != null) {
                            Uri url = pendingDynamicLinkData.getLink();

                            try {
                                url.getScheme();
                                url.getHost();
                                List<String> path = url.getPathSegments();
                                // Unlike handleIntent, this path only logs events and never opens
                                // an offer, and a link without path segments still logs the bare
                                // event.
                                if (path != null && path.size() > 0) {
                                    String params = url.getQuery();
                                    if (TextUtils.isEmpty(params)) {
                                        AppUtils.logEvent(StringDecoder.decode("", ""));
                                    } else {
                                        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), params);
                                    }
                                } else {
                                    AppUtils.logEvent(StringDecoder.decode("", ""));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failure only logs a warning using the inherited tag.
                        Log.w(tag, StringDecoder.decode("", ""), e);
                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Later intents delivered to this instance go through the same link handling as the launch
        // intent.
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reload before reading pendingApps so installs detected below are matched against saved
        // state.
        AppUsageTracker.loadState();

        List<Offer> pendingList = AppUsageTracker.pendingApps;

        // For each installed package, only the first pending offer with that mobileAppId is
        // examined; the break runs whatever that offer's status is.
        List<PackageInfo> packages = GVApplication.getInstance().getPackageManager().getInstalledPackages(0);

        if (packages != null && !packages.isEmpty()) {
            for (int j = 0; j < packages.size(); j++) {
                for (int i = 0; i < pendingList.size(); i++) {
                    // only the first pending offer matching the package name is handled
                    if (!pendingList.get(i).mobileAppId.equals(packages.get(j).packageName)) {
                        continue;
                    }
                    // Moving status from 1 to 2 keeps the install event from being sent again for
                    // this offer, since a status of 2 no longer passes this check.
                    if (pendingList.get(i).status == 1) {
                        AppUsageTracker.sendAppEvent(pendingList.get(i).campId, 0);
                        pendingList.get(i).status = 2;
                        AppUsageTracker.addTrackedApp(pendingList.get(i));

                        if (pendingList.get(i).eventOffer == 1) {
                            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), pendingList.get(i).cpeReward, StringDecoder.decode("", ""), pendingList.get(i).mobileAppId, StringDecoder.decode("", ""), pendingList.get(i).campId);
                        }
                    }
                    break;
                }
            }
        }

        // Saving and then reloading lets trackedApps include offers just added by addTrackedApp.
        AppUsageTracker.saveTrackedApps();

        AppUsageTracker.loadState();

        List<Offer> trackedAppList = AppUsageTracker.trackedApps;

        ArrayList<Offer> installedEventOffers = new ArrayList<>();

        for (Offer offer : trackedAppList) {
            if (offer.eventOffer == 1) {
                installedEventOffers.add(offer);
            }
        }

        // The callback ignores success and data and re-reads tracked apps; for each unflagged
        // event offer with steps it counts steps whose current has reached target.
        InstalledPackageTracker.syncInstalledPackages(new ResultCallback() {
            @Override
            public void onResult(boolean success, Object data) {
                AppUsageTracker.loadState();
                Offer stepUpdateOffer = null;
                Offer completedOffer = null;

                for (Offer offer : AppUsageTracker.trackedApps) {
                    if (offer.eventOffer == 1 && !InstalledPackageTracker.isPackageFlagged(offer) && offer.getCpeRewardBeans() != null) {
                        int nTotalSteps = offer.getCpeRewardBeans().size();
                        int nCompletedSteps = 0;
                        for (OfferStep step : offer.getCpeRewardBeans()) {
                            if (step.current >= step.target) {
                                nCompletedSteps++;
                            }
                        }

                        if (nCompletedSteps != 0) {
                            // The preference key joins the completed-step count with the campaign
                            // id, so each new count fires once per campaign; with 3 steps,
                            // reaching 2 sets the key for 2, and reaching 3 later sets a fresh key
                            // for 3.
                            if (!PrefsStore.getBoolean(nCompletedSteps + InstalledPackageTracker.flagKey + offer.campId, false)) {
                                PrefsStore.putBoolean(nCompletedSteps + InstalledPackageTracker.flagKey + offer.campId, true);
                                stepUpdateOffer = offer;
                            }
                        }

                        // An offer with an empty step list has 0 of 0 steps done and counts as
                        // completed here, though it never triggers a step update because the count
                        // is zero.
                        if (nCompletedSteps >= nTotalSteps) {
                            completedOffer = offer;
                        }
                    }
                }

                // Only the last qualifying offer in list order is kept for each of the step event
                // and the completion dialog.
                if (stepUpdateOffer != null) {
                    // Dispatch step update event
                    CpeEvent cpeEvent = new CpeEvent(stepUpdateOffer);
                    EventBus.getDefault().post(cpeEvent);
                }

                if (completedOffer != null && !OfferDetailDialogFragment.isShowing) {
                    OfferDetailDialogFragment.show(completedOffer, OfferDetailDialogFragment.Mode.CPE_COMPLETE, OfferDetailDialogFragment.Source.CPE_EVENT);
                }
            }
        });

        // Refresh tracked apps
        AppUsageTracker.loadState();
        AppUsageTracker.refreshTrackedApps(true);

        List<Offer> trackedApps = AppUsageTracker.trackedApps;
        Offer targetOffer = null;

        // For each tracked offer, fills foregroundTimeInCurrentLevel from the current level
        // reward's type, then evaluates the first level not yet passed according to the stored
        // level index.
        for (int i = 0; i < trackedApps.size(); i++) {
            targetOffer = trackedApps.get(i);

            int currentLevel = PrefsStore.getInt(targetOffer.getLevelKey(), 0);
            List<OfferStep> offerRewardList = targetOffer.getOfferRewardBeans();
            long usedTime = targetOffer.foregroundTime - targetOffer.lastForegroundTime;

            // getCurrentLevelReward must return a non-null step; a type other than 1, 2 or 3
            // leaves foregroundTimeInCurrentLevel unchanged.
            switch (targetOffer.getCurrentLevelReward().type) {
                case 1:
                    targetOffer.foregroundTimeInCurrentLevel = usedTime;
                    break;
                case 2:
                    targetOffer.foregroundTimeInCurrentLevel = targetOffer.dayUsed;
                    break;
                case 3:
                    targetOffer.foregroundTimeInCurrentLevel = AppUsageTracker.installedCount - targetOffer.lastForegroundTime;
                    break;
            }

            // The loop ends only by break: either every level index is below currentLevel, or the
            // first unpassed level has been handled; with 4 levels and currentLevel 2, levels 0
            // and 1 are skipped and level 2 is evaluated.
            for (int level = 0; ; level++) {
                if (level >= offerRewardList.size()) {
                    // every level already passed
                    Math.min(usedTime, ListUtils.fromEnd(offerRewardList, 1).target);

                    StringDecoder.decode("", "");

                    // Assumes a non-empty reward list, since get(size - 1) has no element
                    // otherwise.
                    int lastTarget = offerRewardList.get(offerRewardList.size() - 1).target;
                    break;
                }

                OfferStep offerStep = offerRewardList.get(level);

                if (currentLevel > level) {
                    continue;
                }

                // levelCompleted reflects only the first unpassed level; when all levels are
                // passed, the branch above breaks first and the previous value stays.
                if (targetOffer.foregroundTimeInCurrentLevel >= offerStep.target) {
                    targetOffer.levelCompleted = true;
                } else {
                    targetOffer.levelCompleted = false;
                }

                double totalAmount = offerStep.getRewardFor(targetOffer.buff);
                double amount = targetOffer.getPayout();

                // A payout of -1 or -2 creates a fresh receipt and records the reward; a limit of
                // -1 turns the discount off.
                if (amount == -1 || amount == -2) {
                    // generate receipt
                    targetOffer.receipt = UUID.randomUUID().toString();

                    amount = totalAmount;

                    // Once the rate value reaches limit × 1,000,000, the amount is discounted and
                    // rounded to one decimal: 25 × 0.5 gives 12.5, and 12.34 becomes
                    // Math.round(123.4) / 10 = 12.3.
                    if (offerStep.limit != -1 && RedeemHelper.getRateValue() >= offerStep.limit * 1000000) {
                        amount = amount * offerStep.discount;
                        double dScale = Math.pow(10, 1);
                        amount = (double) Math.round(amount * dScale) / dScale;
                    }

                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");

                    // The long cast truncates, so 12.5 is stored as 12, while addEntry receives
                    // the full double under the receipt.
                    targetOffer.setLastTimeUsed((long) amount);
                    RedeemHelper.addEntry(targetOffer.receipt, amount);
                }

                if (targetOffer.status == 1) {
                    StringDecoder.decode("", "");
                    AppUtils.formatNumber(0, amount);
                } else {
                    // A zero target is kept out of the percentage division below.
                    if (offerStep.target == 0) {
                        AppUtils.formatNumber(0, amount);

                        StringDecoder.decode("", "");
                        AppUtils.formatNumber(0, amount);

                    } else {
                        // The percentage uses usedTime capped at the target, so it never exceeds
                        // 1; 30 used against a target of 60 gives 0.5.
                        float percent = Math.min(usedTime, offerRewardList.get(level).target) * 1.0f / offerStep.target;
                        AppUtils.formatNumber(0, amount * percent);

                        StringDecoder.decode("", "");
                        AppUtils.formatNumber(0, amount);
                    }
                }
                break;
            }
            // A non-event offer with a completed level whose mobileAppId preference is unset ends
            // the scan with targetOffer kept; every other offer resets targetOffer to null, so it
            // is non-null after the loop only on this break.
            if (targetOffer.eventOffer == 0) {
                if (targetOffer.levelCompleted && !PrefsStore.getBoolean(targetOffer.mobileAppId, false)) {
                    break;
                }
            }
            targetOffer = null;
        }
        // start processing rewards
        TaskScheduler.processQueue(true);

        // The mobileAppId preference is set before the reward dialog opens, so the check above
        // skips this offer on later resumes; the return skips tips and the pre fragment.
        if (targetOffer != null) {
            UserInfo userInfo = ConfigManager.getUserInfo();
            if (userInfo.popupEnabled) {
                PrefsStore.putBoolean(targetOffer.mobileAppId, true);
                targetOffer.showTips = true;
                OfferDetailDialogFragment.show(targetOffer, OfferDetailDialogFragment.Mode.REWARD, OfferDetailDialogFragment.Source.LEVEL_COMPLETE);
                return;
            }
        }

        // Check if the offer has been shown
        AppUsageTracker.loadState();
        List<Offer> offers = AppUsageTracker.trackedApps;

        Offer showTipsOffer = null;
        // Each eligible offer (status 2, or status 1 with the app installed) gets showTips set,
        // and because an unflagged eligible offer always hits the first branch, the last such
        // offer in the list is the one shown.
        for (int i = 0; i < offers.size(); i++) {
            Offer offer = offers.get(i);
            if (((offer.status == 1 && AppFilter.isInstalled(offer.mobileAppId)) || offer.status == 2) && !offer.showTips) {
                offer.showTips = true;
                showTipsOffer = offer;
            } else if (showTipsOffer != null) {
                if (offer.status == 2 || (offer.status == 1 && AppFilter.isInstalled(offer.mobileAppId))) {
                    offer.showTips = true;
                }
            }
        }
        // With popups disabled, the showTips flags stay set and no tips dialog appears.
        if (showTipsOffer != null) {
            UserInfo userInfo = ConfigManager.getUserInfo();
            if (userInfo.popupEnabled) {
                OfferDetailDialogFragment.show(showTipsOffer, OfferDetailDialogFragment.Mode.TIPS, OfferDetailDialogFragment.Source.INSTALL_TIPS);
                return;
            }
        }

        int nOpenCount = ConfigManager.getUserInfo().openCount;

        // From the second open on, and only when no offer dialog is showing, the last redeemed
        // item is offered once per activity object after a 600 ms delay.
        if (nOpenCount > 1 && !OfferDetailDialogFragment.isShowing) {
            if (!preFragmentShown) {
                preFragmentShown = true;
                RedeemItem item = AppSession.getLastItem();
                if (item != null) {
                    CSPreFragment fragment = new CSPreFragment(item);
                    HomeFragment.getInstance().showDelayed(fragment, 600);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; clearing the field keeps a second onDestroy
        // from unregistering again, which would throw.
        if (appEventReceiver != null) {
            unregisterReceiver(appEventReceiver);
            appEventReceiver = null;
        }
    }

    @Override
    public void customizeWindow(WindowParams params) {
        // Color.parseColor throws IllegalArgumentException if the string from StringDecoder is not
        // a valid color.
        params.backgroundColor = Color.parseColor(StringDecoder.decode("", ""));
        params.enabled = true;
        params.textColor = Color.WHITE;
    }

    @Override
    public boolean handleBack() {
        // Back never finishes this activity: it logs an event, starts an intent built from an
        // action and a category, and returns true to mark the press as handled.
        AppUtils.logEvent(StringDecoder.decode("", ""));

        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("", ""));
        intent.addCategory(StringDecoder.decode("", ""));
        startActivity(intent);
        return true;
    }
}
