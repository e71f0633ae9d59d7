/*
 * Shows one custom-layout heads-up notification with a description and an amount, and drops repeat
 * calls that arrive within 1.5 seconds of a shown one. A static flag is set on entry and cleared
 * by a delayed task on the main handler, which gives the throttle. Tapping the notification sends
 * a broadcast to NotificationReceiver that carries the event's name. On Android O and later the
 * high-importance channel is created before the notification is posted under the fixed id 3.
 */
package g.f.c.n.e;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import strings.StringDecoder;

import network.TaskDispatcher;

import online.gamefusion.play.R;

import app.reward.RedeemHelper;

import androidx.core.app.NotificationCompat;

public class InnerNotifier {
    public static final String TAG = "InnerNotifier";
    public static final String ACTION_DISMISS = StringDecoder.decode("", "");
    public static final String CHANNEL_ID = StringDecoder.decode("", "");
    public static final String CHANNEL_NAME = StringDecoder.decode("", "");
    public static final String EXTRA_KEY = StringDecoder.decode("", "");

    /**
     * Shared throttle state: set each time a notification is shown and cleared 1500 ms later by a
     * task posted to the main handler.
     */
    public static boolean recentlyShown;

    /**
     * Does nothing when des is null or empty, or while the throttle from an earlier call is still
     * active. event must be non-null because its toString result goes into the intent.
     */
    public static void showNotification(final Context context, CharSequence des, String amount, PopupNotifier.StatEvent event) {
        if (!TextUtils.isEmpty(des)) {
            if (recentlyShown) {
                return;
            }
            // The flag is set before any building starts. A second call 200 ms later returns
            // early, while a call 1600 ms later goes through.
            recentlyShown = true;
            TaskDispatcher.getInstance().mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recentlyShown = false;
                }
            }, 1500);

            Intent notifyIntent = new Intent(context, NotificationReceiver.class);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notifyIntent.setAction(ACTION_DISMISS);
            notifyIntent.putExtra(EXTRA_KEY, event.toString());
            // Request code 3 with FLAG_UPDATE_CURRENT reuses one pending broadcast and replaces
            // its extras, so a tap reports the event from the latest call.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3, notifyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                    StringDecoder.decode("", ""));

            //创建设置Notification
            RemoteViews remoteViews = new RemoteViews(
                    StringDecoder.decode("", ""),
                    R.layout.notification_inner);
            remoteViews.setTextViewText(R.id.notification_des, des);
            remoteViews.setTextViewText(R.id.notification_amount, amount);

            // Premium users get a different background image; everyone else keeps the layout's
            // default.
            if (RedeemHelper.isPremium()) {
                remoteViews.setImageViewResource(R.id.notification_bg,
                        R.mipmap.ic_inner_notify_pix_bg);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
            builder.setContent(remoteViews);
            builder.setAutoCancel(true);
            builder.setChannelId(CHANNEL_ID);
            builder.setContentIntent(pendingIntent);
            builder.setSmallIcon(R.mipmap.ic_icon);
            builder.setPriority(Notification.PRIORITY_MAX);
            Notification notification = builder.build();

            // Channels only exist from Android O. Creating a channel again with the same id keeps
            // any settings the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel   mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableVibration(false);
                mChannel.setVibrationPattern(new long[]{0, 200});
                notificationManager.createNotificationChannel(mChannel);
            }
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // The fixed id 3 makes a new notification replace the one still on screen instead of
            // stacking beside it.
            notificationManager.notify(3, notification);
        }
    }
}
