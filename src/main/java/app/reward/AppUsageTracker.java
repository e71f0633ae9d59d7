/*
 * Keeps the offers the user took up in static lists that loadState reads lazily from PrefsStore
 * and saveTrackedApps writes back in full. The list methods call loadState first, so none of them
 * needs a prior setup call. addTrackedApp files an offer as pending while its status is 1 and
 * counts an install when it reaches status 2. refreshTrackedApps archives installed offers whose
 * package is gone and, with usage access, raises their foreground seconds and days of use.
 * Offer-list pages from the server refill BelveRoManager.offers, and status reports are sent with
 * their reply ignored.
 */
package app.reward;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.belveRo.BelveRoManager;
import app.client.ApiClient;
import app.config.ConfigManager;
import app.config2.InstalledPackageTracker;
import app.core.AppUtils;
import app.model.TaskInfo;
import app.offers.CampaignStatusRequest;
import app.offers.Offer;
import app.offers.OfferRequest;
import app.offers.OfferStep;
import app.reward2.SettingsPrefs;
import app.view.TimeUtil;
import network.ResultCallback;
import prefs.PrefsStore;
import reward.UsageReportHandler;
import strings.StringDecoder;

/** Offers the user took up: waiting for their install (status 1), tracked, or archived once their app is gone. */
public class AppUsageTracker {
    /**
     * Shares InstalledPackageTracker's key, so both name the same stored entry.
     */
    public static final String appListKey = InstalledPackageTracker.appListKey;
    /** Endpoint key of the tracked offers' status query. */
    public static final String settingsKey = StringDecoder.decode("", "");
    public static final String trackedKey = "tracked_apps";
    public static final String pendingKey = "pending_apps";
    public static final String archivedKey = "archived_apps";
    public static final String reportedKey = "reported_apps";
    public static final String installedCountKey = "installed_count";
    public static final int PAGE_SIZE = 20;
    public static final String OFFER_LIST_PATH = "/offer/list";
    public static final String OFFER_STATUS_PATH = "/offer/status";

    /**
     * loadState sets all four lists together on its first run.
     */
    public static List<Offer> trackedApps;
    public static List<Offer> pendingApps;
    public static List<Offer> archivedApps;
    /** Offers of the CPE list found installed without being taken up here. */
    public static List<Offer> reportedApps;
    /**
     * Set only on a successful first-page load, to that page's offers without eventOffer 1.
     */
    public static Offer[] cachedApps;
    /** Level rules per package (the first one is the default) and the level steps they name. */
    public static TaskInfo[] configs;
    public static List<OfferStep> appRules;
    /** Installs made through the app: the baseline of install levels. */
    public static int installedCount;
    public static long lastSyncTime;
    public static boolean featureEnabled;
    /**
     * The last page loaded successfully; a failed request leaves it unchanged, so the next call
     * asks for the same page again.
     */
    public static int page;

    public static synchronized void loadState() {
        // The stored lists and the count are read only on the first call, while trackedApps is
        // still null.
        if (trackedApps == null) {
            trackedApps = loadList(trackedKey);
            pendingApps = loadList(pendingKey);
            archivedApps = loadList(archivedKey);
            reportedApps = loadList(reportedKey);
            installedCount = PrefsStore.getInt(installedCountKey, 0);
        }
        // Config is read again on every call while it came back empty or missing, so a later call
        // picks it up once it is present.
        if (configs == null || configs.length == 0) {
            TaskInfo[] rules = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), TaskInfo[].class);
            configs = rules == null ? new TaskInfo[0] : rules;
            OfferStep[] steps = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), OfferStep[].class);
            appRules = steps == null ? new ArrayList<OfferStep>() : new ArrayList<>(Arrays.asList(steps));
            featureEnabled = AppUtils.getBoolean(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    private static List<Offer> loadList(String key) {
        Offer[] saved = PrefsStore.getObject(key, Offer[].class);
        // Wrapping in an ArrayList gives a list that can grow and shrink; a missing key gives an
        // empty one.
        return saved == null ? new ArrayList<Offer>() : new ArrayList<>(Arrays.asList(saved));
    }

    public static synchronized void saveTrackedApps() {
        // Loading first keeps the lists non-null when they are written.
        loadState();
        PrefsStore.putObject(trackedKey, trackedApps);
        PrefsStore.putObject(pendingKey, pendingApps);
        PrefsStore.putObject(archivedKey, archivedApps);
        PrefsStore.putObject(reportedKey, reportedApps);
        PrefsStore.putInt(installedCountKey, installedCount);
    }

    public static Offer findTrackedApp(String packageName) {
        loadState();
        for (Offer offer : trackedApps) {
            // Returns the first offer whose package matches; a null package name never matches.
            if (offer.mobileAppId != null && offer.mobileAppId.equals(packageName)) {
                return offer;
            }
        }
        return null;
    }

    public static synchronized void addTrackedApp(Offer offer) {
        loadState();
        // Replacing any existing entry and inserting at index 0 keeps the newest offer first, with
        // one entry per package for offers added here.
        Offer old = findTrackedApp(offer.mobileAppId);
        if (old != null) {
            trackedApps.remove(old);
        }
        trackedApps.add(0, offer);
        // a new list: MainActivity.onResume walks the old one while it calls this
        pendingApps = new ArrayList<>(pendingApps);
        // Drops every pending entry for the package and remembers whether there was one.
        boolean wasPending = removeByPackage(pendingApps, offer.mobileAppId);
        if (offer.status == 1) {
            pendingApps.add(offer);
        } else if (offer.status == 2 && (wasPending || old == null || old.status != 2)) {
            // Counts an install once per move to status 2. Example: a call with status 1 files the
            // offer as pending; a later call with status 2 finds it pending and raises the count;
            // a repeat with status 2 sees the old entry already at 2 and does not.
            installedCount++;
            if (offer.installTime == 0) {
                // Install time is kept in seconds and is only set when not yet known.
                offer.installTime = TimeUtil.getCurrentTime() / 1000L;
            }
        }
        saveTrackedApps();
    }

    public static synchronized void clearPending() {
        loadState();
        // Walking backwards keeps indices valid while entries are removed.
        for (int i = pendingApps.size() - 1; i >= 0; i--) {
            Offer tracked = findTrackedApp(pendingApps.get(i).mobileAppId);
            // A pending entry stays only while it has status 1 and its tracked offer exists and
            // has not reached status 2.
            if (pendingApps.get(i).status != 1 || tracked == null || tracked.status == 2) {
                pendingApps.remove(i);
            }
        }
        saveTrackedApps();
    }

    private static boolean removeByPackage(List<Offer> list, String packageName) {
        boolean removed = false;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).mobileAppId != null && list.get(i).mobileAppId.equals(packageName)) {
                list.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** Reading the foreground time and days of use needs usage access. */
    public static synchronized List<Offer> refreshTrackedApps(boolean readUsage) {
        // Offers at status 2 whose package is no longer installed move to the archive, and the
        // lists are saved only when something changed.
        loadState();
        Context context = ConfigManager.application;
        boolean changed = false;
        for (int i = trackedApps.size() - 1; i >= 0; i--) {
            Offer offer = trackedApps.get(i);
            if (offer.status == 2 && !isInstalled(context, offer.mobileAppId)) {
                trackedApps.remove(i);
                archivedApps.add(offer);
                changed = true;
            }
        }
        if (readUsage) {
            UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = TimeUtil.getCurrentTime();
            for (Offer offer : trackedApps) {
                if (offer.status != 2 || manager == null) {
                    continue;
                }
                // The window starts at the later of install and click time, both in seconds; for
                // example, install 1000 and click 1200 give 1,200,000 ms.
                long since = Math.max(offer.installTime, offer.clickTime) * 1000L;
                List<UsageStats> days = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, since, now);
                if (days == null || days.isEmpty()) {
                    continue;
                }
                long millis = 0;
                Set<Long> usedDays = new HashSet<>();
                // Sums this package's foreground milliseconds over the daily buckets. Each bucket
                // adds a day number (its start time divided by 86,400,000 ms per day), so buckets
                // of the same day count once.
                for (UsageStats day : days) {
                    if (offer.mobileAppId.equals(day.getPackageName()) && day.getTotalTimeInForeground() > 0) {
                        millis += day.getTotalTimeInForeground();
                        usedDays.add(day.getFirstTimeStamp() / 86400000L);
                    }
                }
                // Values only grow. For example, 95,500 ms gives 95 s, which replaces a stored 90
                // together with the day count, while a smaller total is ignored.
                if (millis / 1000L > offer.foregroundTime) {
                    offer.foregroundTime = millis / 1000L;
                    offer.dayUsed = usedDays.size();
                    changed = true;
                }
            }
        }
        if (changed) {
            saveTrackedApps();
        }
        // Returns the shared list itself, not a copy.
        return trackedApps;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /** Asks the server for a page of the offer list (filterEvent 1: the CPE offers only). */
    public static void sendUsageReport(int pageNumber, int pageSize, int filterEvent, UsageReportHandler handler) {
        OfferRequest request = new OfferRequest();
        request.pageNumber = pageNumber;
        request.pageSize = pageSize;
        request.filterEvent = filterEvent;
        request.method = "post";
        request.path = OFFER_LIST_PATH;
        ApiClient.getInstance().send(request, OFFER_LIST_PATH, handler);
    }

    public static void loadNextPage(final boolean first, final ResultCallback<Offer[]> callback) {
        // A first load asks for page 1; otherwise it asks for the page after the last success, so
        // page 3 leads to 4.
        final int next = first ? 1 : page + 1;
        sendUsageReport(next, PAGE_SIZE, 0, new UsageReportHandler(new ResultCallback<Offer[]>() {
            @Override
            public void onResult(boolean success, Offer[] offers) {
                if (success) {
                    page = next;
                    if (first) {
                        // A first page starts the shared offer list afresh.
                        BelveRoManager.offers.clear();
                    }
                    List<Offer> listed = new ArrayList<>();
                    for (Offer offer : offers) {
                        // An offer replaces any earlier one with the same campaign ID and goes to
                        // the end, so each campaign is kept once.
                        removeByCampaign(BelveRoManager.offers, offer.campId);
                        BelveRoManager.offers.add(offer);
                        if (offer.eventOffer != 1) {
                            listed.add(offer);
                        }
                    }
                    if (first) {
                        cachedApps = listed.toArray(new Offer[0]);
                    }
                }
                // The callback runs on success and failure alike; on success the shared lists are
                // already updated.
                callback.onResult(success, offers);
            }
        }));
    }

    private static void removeByCampaign(List<Offer> list, String campId) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).campId != null && list.get(i).campId.equals(campId)) {
                list.remove(i);
            }
        }
    }

    /** Tells the server what became of a taken-up offer (0: its app was installed). */
    public static void sendAppEvent(String campId, int status) {
        CampaignStatusRequest request = new CampaignStatusRequest();
        request.campId = campId;
        request.status = status;
        request.method = "post";
        request.path = OFFER_STATUS_PATH;
        // The reply is ignored; nothing here reacts to success or failure.
        ApiClient.getInstance().send(request, OFFER_STATUS_PATH, new ResultCallback() {
            @Override
            public void onResult(boolean success, Object result) {
            }
        });
    }

    /** The first-install bonus rate, 1 once it was given. */
    public static double getBackoffFactor() {
        // Once the stored flag is set the factor is 1. Otherwise a configured rate above 1 is
        // used, so 1.5 stays 1.5 and 0.8 becomes 1.
        if (PrefsStore.getBoolean(SettingsPrefs.versionKey, false)) {
            return 1;
        }
        double rate = AppUtils.getDouble(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return rate > 1 ? rate : 1;
    }
}
