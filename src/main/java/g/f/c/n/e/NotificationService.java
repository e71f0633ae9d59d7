/*
 * Long-running service that can show a persistent low-importance notification, runs a repeating
 * timer to check tracked offer apps for reached reward steps and due reminders, and schedules
 * wake-up alarms for configured popups once. All setup happens in onCreate, which stops early when
 * the foreground-state check returns 0 or the user info is missing or disabled. The timer field is
 * the state shared with onDestroy, which cancels it and removes the foreground notification. A
 * stored boolean keeps the alarm scheduling to a single run across service starts.
 */
package g.f.c.n.e;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import analytics.AnalyticsLogger;

import app.config.ConfigManager;

import app.core.AppHelper;
import app.core.AppUtils;

import app.offers.Offer;
import app.offers.OfferStep;

import strings.StringDecoder;

import g.f.c.n.ui.p.MainActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.model.PopupInfo;

import online.gamefusion.play.R;

import prefs.PrefsStore;

import app.reward.AppUsageTracker;
import app.reward.ForegroundAppChecker;

import app.view.TimeUtil;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public class NotificationService extends Service {
    /**
     * Repeating check timer: created in onCreate, and cancelled and set back to null in onDestroy.
     */
    public Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // A result of 0 skips all setup: no notification, no timer and no alarms.
        if (ForegroundAppChecker.getForegroundState(getBaseContext(),
                StringDecoder.decode("", ""))
                == 0) {
            return;
        }
        if (ConfigManager.getUserInfo() == null || !ConfigManager.getUserInfo().enabled) {
            return;
        }
        // The foreground notification is only shown when this stored flag is true. The timer and
        // alarm steps below run either way.
        if (AppUtils.getBoolean(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))) {
            PendingIntent contentIntent;
            // On Android S and later a tap opens MainActivity directly. Earlier versions route the
            // tap through a NotificationReceiver broadcast. Both intents carry the
            // FOREGROUND_SERVICE event name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Intent notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.putExtra(
                        StringDecoder.decode("", ""),
                        PopupNotifier.StatEvent.FOREGROUND_SERVICE.toString()
                );
                contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                Intent notificationIntent = new Intent(this, NotificationReceiver.class);
                notificationIntent.putExtra(
                        StringDecoder.decode("", ""),
                        PopupNotifier.StatEvent.FOREGROUND_SERVICE.toString()
                );
                contentIntent = PendingIntent.getBroadcast(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode("", ""));
            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the package name. Low importance means the notification is
                // shown without sound, with badges off, and stays visible on the lock screen.
                NotificationChannel channel = new NotificationChannel(getPackageName(), StringDecoder.decode("", ""),
                        NotificationManager.IMPORTANCE_LOW);
                // Configure the notification channel.
                channel.enableLights(false);
                channel.setShowBadge(false);//无数字标识
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                notificationManager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(this, null);
                builder.setChannelId(getPackageName());
            } else {
                builder = new NotificationCompat.Builder(this, null);
            }
            RemoteViews remoteViews = new RemoteViews(StringDecoder.decode("", ""), R.layout.notification_foreground);
            // The title is built from a string resource, with the analytics logger's displayValue
            // filled into it.
            remoteViews.setTextViewText(R.id.notification_title, AppHelper.formatHtmlString(R.string.foreground_des
                    , AnalyticsLogger.getInstance().displayValue));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setContent(remoteViews);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setSmallIcon(R.mipmap.ic_icon);
                    builder.setContentIntent(contentIntent);
                    builder.setCustomContentView(remoteViews);
                builder.build();
            } else {
                builder.setContent(remoteViews);
                builder.setWhen(System.currentTimeMillis());
                builder.setSmallIcon(R.mipmap.ic_icon);
                builder.setContentIntent(contentIntent);
                builder.build();
            }

            // The small icon is only set when the icon drawable resolves. The notification passed
            // to startForeground is built from whatever state the builder holds after this step.
            if (ContextCompat.getDrawable(com.blankj.utilcode.util.Utils.getApp(), R.mipmap.ic_icon) != null) {
                builder.setContent(remoteViews);
                builder.setWhen(System.currentTimeMillis());
                builder.setSmallIcon(R.mipmap.ic_icon);
                builder.setContentIntent(contentIntent);
                builder.build();
            } else {
                builder.setContent(remoteViews);
                builder.setWhen(System.currentTimeMillis());
                builder.setContentIntent(contentIntent);
                builder.build();
            }
            // Id 1 for the foreground notification, separate from the id 3 used by InnerNotifier.
            startForeground(1, builder.build());
        }

        // The guard stops a second timer from being scheduled while one is already held in the
        // field.
        if (timer == null) {
            // The interval comes from config in seconds and is used for both the first delay and
            // the period. For example, 60 gives a first check after 60000 ms and one every 60000
            // ms after that. Timer.schedule rejects a period of 0 or less with
            // IllegalArgumentException.
            int intervalSeconds = AppUtils.getInt(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            // 定时检查规则
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // 在前台不检查
                    if (ForegroundAppChecker.isAppInForeground(getBaseContext())) {
                        return;
                    }

                    // 计算任务进度
                    List<Offer> foreOffers = AppUsageTracker.refreshTrackedApps(true);
                    PopupInfo popupInfo = AppUtils.getConfigValue(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), PopupInfo.class);
                    if (popupInfo != null) {
                        for (int i = 0; i < foreOffers.size(); i++) {
                            int nowStep = PrefsStore.getInt(foreOffers.get(i).getProgressKey(), 0);
                            List<OfferStep> steps = foreOffers.get(i).getOfferRewardBeans();
                            long durationTime = foreOffers.get(i).foregroundTime;
                            double count = 0;
                            // Step s counts when the saved progress has not passed it, usage meets
                            // its nonzero target, and it is either the last step or the next
                            // target is still above usage. Only the highest reached step is paid.
                            // For example, with targets 60, 300 and 900, saved progress 0 and
                            // foregroundTime 400, s=0 fails because 300 ≤ 400, and s=1 matches.
                            // Progress becomes 2, and count is step 1's reward for the offer's
                            // buff.
                            for (int s = 0; s < steps.size(); s++) {
                                OfferStep rewardBean = steps.get(s);
                                //前台达到状态
                                if (nowStep <= s && durationTime >= rewardBean.target && rewardBean.target != 0
                                        && (steps.size() <= (s + 1) || steps.get(s + 1).target > durationTime)) {
                                    nowStep = s + 1;
                                    count = rewardBean.getRewardFor(foreOffers.get(i).buff);
                                    PrefsStore.putInt(foreOffers.get(i).getProgressKey(), nowStep);
                                    break;
                                }
                            }
                            //该使用弹窗
                            if (foreOffers.get(i).status == 2 && count != 0) {
                                //获取通知
                                PopupNotifier.sendNotification(popupInfo.title, popupInfo.content, null,
                                        0, PopupNotifier.StatEvent.OFFER_REWARD);
                                return;
                            }
                        }
                    }

                    // The reminder pass is only reached when the reward pass sent nothing this
                    // tick.
                    PopupInfo[] popupInfos = AppUtils.getConfigValue(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), PopupInfo[].class);
                    if (popupInfos != null) {
                        // now is in seconds, so clickTime and item.duration are compared as
                        // seconds here.
                        long now = TimeUtil.getCurrentTime() / 1000;
                        for (int i = 0; i < foreOffers.size(); i++) {
                            //天数通知
                            for (int s = 0; s < popupInfos.length; s++) {
                                PopupInfo item = popupInfos[s];
                                // A reminder fires when enough time has passed since the click,
                                // usage is still below the item's target, and no stored flag
                                // exists yet for this duration, target and app id.
                                if (now - foreOffers.get(i).clickTime >= item.duration
                                        && foreOffers.get(i).foregroundTime < item.target
                                        && !PrefsStore.getBoolean(item.duration
                                        + StringDecoder.decode("", "")
                                        + item.target + foreOffers.get(i).mobileAppId, false)) {
                                    //获取通知
                                    PopupNotifier.sendNotification(item.title, item.content,
                                            foreOffers.get(i).mobileAppId,
                                            item.action, PopupNotifier.StatEvent.OFFER_REMINDER);
                                    // Storing the flag makes each duration, target and app
                                    // reminder one-time. The return limits each tick to one
                                    // reminder.
                                    PrefsStore.putBoolean(item.duration
                                            + StringDecoder.decode("", "")
                                            + item.target + foreOffers.get(i).mobileAppId, true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }, intervalSeconds * 1000, intervalSeconds * 1000);
        }

        // Alarm scheduling runs once, on Android M and later. The flag is stored before the config
        // is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !PrefsStore.getBoolean(StringDecoder.decode("", ""), false)) {
            PrefsStore.putBoolean(StringDecoder.decode("", ""), true);
            //设置alarm clock
            AlarmManager alarmManager = (AlarmManager) getSystemService(StringDecoder.decode("", ""));
            PopupInfo[] popupInfo = AppUtils.getConfigValue(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), PopupInfo[].class);
            // Returning here also ends onCreate, but the timer above has already been scheduled by
            // this point.
            if (popupInfo == null) {
                // nothing scheduled: try again on the next start
                PrefsStore.putBoolean(StringDecoder.decode("", ""), false);
                return;
            }
            for (int i = 0; i < popupInfo.length; i++) {
                PopupInfo item = popupInfo[i];
                Intent notificationIntent = new Intent(this, AlarmReceiver.class);
                notificationIntent.putExtra(
                        StringDecoder.decode("", ""),
                        item.title
                );
                notificationIntent.putExtra(
                        StringDecoder.decode("", ""),
                        item.content
                );
                // Request code i gives each alarm its own PendingIntent. A shared code with
                // FLAG_UPDATE_CURRENT would overwrite the extras and leave only one alarm.
                PendingIntent contentIntent = PendingIntent.getBroadcast(this, i, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // duration is read as hours here: 1.5 becomes 1.5 × 3,600,000 = 5,400,000 ms after
                // now.
                long delayMillis = (long) (item.duration * 60.0 * 60.0 * 1000.0);
                // Since Android KitKat, set() is inexact, so the system may deliver these alarms
                // later than the computed time.
                alarmManager.set(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + delayMillis,
                        contentIntent);
            }
        }
    }

    @Override
    public void onDestroy() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Setting the field back to null lets a later onCreate schedule a fresh timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Passing true also removes the foreground notification posted with id 1.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Returns the default Service result, which is START_STICKY for current targets, so the
        // system may restart the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }
}
