/*
 * Posts a high-importance notification. Tapping it broadcasts to NotificationReceiver with the app
 * id, the action code and the event name. sendNotification and report both call show with the
 * application context from Utils.getApp(). Every post uses notification id 2 and request code 2. A
 * new notification therefore replaces the one still shown, and FLAG_UPDATE_CURRENT overwrites the
 * earlier intent's extras.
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

import com.blankj.utilcode.util.Utils;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class PopupNotifier {
    public enum StatEvent {
        ALARM, FOREGROUND_SERVICE, OFFER_REWARD, OFFER_REMINDER, APP_INSTALLED, REDEEM_EXTRA_REWARD
    }

    public static final String EXTRA_PACKAGE = StringDecoder.decode("", "");
    public static final String EXTRA_DEEPLINK = StringDecoder.decode("", "");

    public static void sendNotification(String title, String content, String appId, int action, StatEvent event) {
        show(Utils.getApp(), title, content, appId, action, event);
    }

    public static void report(String title, String content, String appId, int action, StatEvent event) {
        show(Utils.getApp(), title, content, appId, action, event);
    }

    /** Posts title and content as a notification; action 1 makes a click open appId. */
    public static void show(Context context, String title, String content, String appId, int action, StatEvent event) {
        // Either a title or a content alone is enough to post; only both empty skips it.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return;
        }
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(InnerNotifier.ACTION_DISMISS);
        intent.putExtra(EXTRA_PACKAGE, appId);
        intent.putExtra(EXTRA_DEEPLINK, action);
        intent.putExtra(InnerNotifier.EXTRA_KEY, event.toString());
        // FLAG_IMMUTABLE is mandatory for pending intents from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 2, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels exist from Android 8.0 on. Creating the channel on every call leaves an
        // existing one in place, and older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(InnerNotifier.CHANNEL_ID,
                    InnerNotifier.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, InnerNotifier.CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_icon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(2, builder.build());
    }
}
