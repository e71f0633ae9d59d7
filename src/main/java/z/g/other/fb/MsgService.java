/*
 * Firebase messaging service that logs incoming messages and handles token refresh. A new token is
 * saved under FIREBASE_TOKEN and stored on the PushRegistry singleton. It is sent through
 * PushRegistry only when PushRegistry.savedToken is non-empty.
 */
package z.g.other.fb;

import android.text.TextUtils;

import app.util.AppLog;
import app.util.JsonBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import push.PushRegistry;

import prefs.PrefsStore;

public class MsgService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage msg) {
        super.onMessageReceived(msg);

        StringBuilder sb = JsonBuilder.newBuilder("收到Firebase 消息:");
        RemoteMessage.Notification notification = msg.getNotification();
        // data-only messages carry no notification
        if (notification != null) {
            sb.append(notification.getBody());
        }
        AppLog.debug(sb.toString());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        AppLog.debug("获取Firebase token:" + token );
        PrefsStore.putString("FIREBASE_TOKEN",token);
        PushRegistry pushRegistry = PushRegistry.getInstance();
        pushRegistry.token = token;
        // The flag is set on every token event, whether or not the send below runs.
        if (!pushRegistry.registered) {
            pushRegistry.registered = true;
        }
        // This tests the static savedToken, not the token just received. TextUtils.isEmpty treats
        // null and "" alike, so when nothing is saved there the new token is stored but not sent.
        if (!TextUtils.isEmpty(PushRegistry.savedToken)) {
            PushRegistry.getInstance().sendToken(token);
        }
    }
}
