/*
 * Robolectric tests that call AppLifecycleReporter's activity callbacks by hand and check what
 * comes out. The test class subscribes itself to the default EventBus and records the code of each
 * TaskRequest posted. It also clears the EventDatabaseHelper and EventReporter singletons so that
 * each test builds them anew for the current application. One test follows a visit from start to
 * stop. The other checks that stopping one of two started activities leaves the stack non-empty.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.storage.EventDatabaseHelper;
import app.config.ConfigManager;
import app.filter.AppFilter;
import events.TaskRequest;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleReporterTest {
    public final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onTask(TaskRequest request) {
        codes.add(request.code);
    }

    @After
    public void tearDown() {
        // Unregistering stops a finished test instance from receiving later tests' events.
        EventBus.getDefault().unregister(this);
        EventDatabaseHelper.instance = null;
        EventReporter.instance = null;
    }

    @Test
    public void comingToTheFrontAsksForARefreshAndLeavingLogsTheVisit() throws Exception {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        AppFilter.context = ConfigManager.application;
        // Cleared here as well as in tearDown, so the reporter and database are built against the
        // application set just above.
        EventDatabaseHelper.instance = null;
        EventReporter.instance = null;
        // With no active network, the exit event is expected as a row in the local table, which
        // the test queries below.
        shadowOf((ConnectivityManager) ConfigManager.application.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        EventBus.getDefault().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppLifecycleReporter reporter = new AppLifecycleReporter();

        reporter.onActivityCreated(activity, null);
        reporter.onActivityStarted(activity);
        // A second start of the same activity must not post again, so exactly one request is
        // expected.
        reporter.onActivityStarted(activity);
        assertEquals(1, codes.size());
        assertEquals(8, (int) codes.get(0));

        // A few milliseconds pass between start and stop before the visit is logged.
        Thread.sleep(5);
        reporter.onActivityStopped(activity);
        assertTrue(reporter.isStackEmpty());
        assertNull(EventReporter.getInstance().timer);
        // The LIKE pattern matches rows whose data contains "app_exit" and, somewhere after it,
        // "entry_time".
        Cursor cursor = EventDatabaseHelper.getInstance(ConfigManager.application).query("galaxy_analysis_database",
                new String[]{"data"}, "data like ?", new String[]{"%app_exit%entry_time%"});
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void anActivityStartingAnotherOfItsClassLeavesTheAppVisible() {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        AppFilter.context = ConfigManager.application;
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        AppLifecycleReporter reporter = new AppLifecycleReporter();

        // The second activity is still started when the first stops, so the stack keeps an entry.
        reporter.onActivityStarted(first);
        reporter.onActivityStarted(second);
        reporter.onActivityStopped(first);
        assertFalse(reporter.isStackEmpty());
    }
}
