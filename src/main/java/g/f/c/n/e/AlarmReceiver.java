package g.f.c.n.e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.reward.ForegroundAppChecker;
import strings.StringDecoder;

/** 闹钟接收器 */
public class AlarmReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    StringDecoder.decode("", "");
    StringDecoder.decode("", "");
    boolean inForeground = ForegroundAppChecker.isAppInForeground(context);
    // If the app is already in the foreground the alarm is dropped, so the popup appears only
    // while the app is in the background.
    if (inForeground) {
      return;
    }
    String title = intent.getStringExtra(StringDecoder.decode("", ""));
    String content = intent.getStringExtra(StringDecoder.decode("", ""));
    // Title and content are read from intent extras and passed on unchanged, tagged with the ALARM
    // stat event.
    PopupNotifier.show(context, title, content, null, 0, PopupNotifier.StatEvent.ALARM);
  }
}
