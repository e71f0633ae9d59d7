package g.f.c.n.e;

import static g.f.c.n.ui.p.AgreementTest.assertStopsAt;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The foreground offer tracker, its alarms and its notification clicks, started as Android starts
 * them. Each first asks whether the app is in front, from the system service it looks up by a hidden
 * name: there is none under "", and each stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theServiceStopsAtItsForegroundCheckBeforeItGoesForeground() {
        ServiceController<NotificationService> controller =
                Robolectric.buildService(NotificationService.class, new Intent(app, NotificationService.class));
        assertStopsAt("ForegroundAppChecker", "getForegroundState", controller::create);
        assertNull(controller.get().timer);
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
    }

    @Test
    public void anAlarmStopsAtItsForegroundCheck() throws Exception {
        Intent alarm = new Intent(app, AlarmReceiver.class).putExtra("", "Your reward is waiting");
        PendingIntent.getBroadcast(app, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
        assertStopsAt("ForegroundAppChecker", "isAppInForeground", ShadowLooper::idleMainLooper);
    }

    /** As a click on the service's notification (before Android 12) or the in-app one. */
    @Test
    public void aNotificationClickStopsAtItsForegroundCheckBeforeOpeningAnything() throws Exception {
        Intent click = new Intent(app, NotificationReceiver.class).putExtra("", PopupNotifier.StatEvent.FOREGROUND_SERVICE.toString());
        PendingIntent.getBroadcast(app, 0, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
        assertStopsAt("ForegroundAppChecker", "getForegroundState", ShadowLooper::idleMainLooper);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
