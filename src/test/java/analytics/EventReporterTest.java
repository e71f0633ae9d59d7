/*
 * Robolectric tests of EventReporter's local event cache, its sending path and the equality of
 * CrossProcessLock. setUp and tearDown clear the EventReporter and EventDatabaseHelper singletons,
 * so getInstance builds fresh ones for the current application. The rows helper reads one column
 * of the event table, with an optional where clause. One test seeds the table directly, builds the
 * reporter and checks which rows survive, then caches an event sent offline and deletes rows in
 * batches. Another test sends events to a local backend: first to a path it serves, then to one it
 * doesn't, after which the event must appear in the table.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import analytics.storage.CachedEvent;
import analytics.storage.EventDatabaseHelper;
import app.config.ConfigManager;
import app.filter.AppFilter;
import app.support.CrossProcessLock;
import backend.StandInBackend;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.application = app;
        AppFilter.context = app;
        EventDatabaseHelper.instance = null;
        EventReporter.instance = null;
    }

    @After
    public void tearDown() {
        EventDatabaseHelper.instance = null;
        EventReporter.instance = null;
    }

    private List<String> rows(String column, String where) {
        Cursor cursor = EventDatabaseHelper.getInstance(ConfigManager.application)
                .query("galaxy_analysis_database", new String[]{column}, where, null);
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    @Test
    public void startPurgesOldAndRetriedEventsAndOfflineEventsAreCached() {
        long now = System.currentTimeMillis();
        // The lock is used here only to write cache rows directly and to delete them.
        CrossProcessLock lock = new CrossProcessLock(14);
        // The three rows differ in one way each: one is 25 hours old, one has four retries, and
        // the third is new with none.
        lock.insertCacheEntries("90-5", Arrays.asList(
                new CachedEvent("old", "{}", now - 25 * 3600 * 1000L, 0),
                new CachedEvent("tried", "{}", now, 4),
                new CachedEvent("fresh", "{}", now, 0)));
        // The stored retry count is one more than the event's.
        assertEquals(Arrays.asList("1", "5", "1"), rows("retry_num", null));

        // Building the reporter is enough to purge the rows: the old row and the row stored with
        // retry count 5 are gone, and only "fresh" remains.
        EventReporter reporter = EventReporter.getInstance();
        assertEquals(Arrays.asList("fresh"), rows("date_id", null));

        ConnectivityManager connectivity = (ConnectivityManager) ConfigManager.application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a network, the event below is written to the table instead of being sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        reporter.sendEvent("offer_click", "", 0, 1, null, "{\"id\":\"7\"}", true);
        // Selects rows under the same protocol code other than the seeded one, which leaves only
        // the event just cached.
        List<String> data = rows("data", "protocol_code = '90-5' and date_id != 'fresh'");
        assertEquals(1, data.size());
        assertTrue(data.get(0), data.get(0).contains("offer_click"));
        // The stored data holds "vid":"1" with its quotes backslash-escaped, so the event's fields
        // are saved as text nested inside the row's JSON.
        assertTrue(data.get(0), data.get(0).contains("\\\"vid\\\":\\\"1\\\""));

        List<String> ids = rows("date_id", null);
        List<String> many = new ArrayList<>(ids);
        // Adds 650 ids that match no row, so the delete list runs to hundreds of entries. Every
        // real row must still be deleted.
        for (int i = 0; i < 650; i++) {
            many.add("missing" + i);
        }
        lock.deleteInBatches(many);
        assertEquals(0, rows("date_id", null).size());
    }

    @Test
    public void pairsWithEqualPartsAreEqual() {
        CrossProcessLock pair = new CrossProcessLock(4);
        pair.primary = "a";
        pair.secondary = "b";
        CrossProcessLock same = new CrossProcessLock(4);
        same.primary = "a";
        same.secondary = "b";
        assertEquals(pair, pair);
        assertEquals(pair, same);
        // A lock whose primary and secondary are never set is not equal to one with "a" and "b".
        assertNotEquals(new CrossProcessLock(4), pair);
    }

    @Test
    public void appOpenGoesStraightToTheStatServerAndIsCachedWhenThatFails() throws Exception {
        // Port 0 makes the backend bind a free port, which port() then reports for building the
        // URLs.
        StandInBackend backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        try {
            AppConfig.getInstance().statUrl = "http://127.0.0.1:" + backend.port() + "/stat";
            EventReporter reporter = EventReporter.getInstance();
            reporter.sendEvent("app_open", "4", 4, 1, "", null, false);
            long end = System.currentTimeMillis() + 15000;
            // Polls for up to 15 seconds, idling the main looper every 20 ms, until the backend
            // has counted an event under that name.
            while (backend.events.get("ods_common_user_event_1") == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertEquals(Integer.valueOf(1), backend.events.get("ods_common_user_event_1"));

            // The backend doesn't serve this path, so the send fails and the event must end up in
            // the table.
            AppConfig.getInstance().statUrl = "http://127.0.0.1:" + backend.port() + "/missing";
            reporter.sendEvent("app_open", "4", 4, 1, "", null, false);
            end = System.currentTimeMillis() + 15000;
            while (rows("date_id", null).isEmpty() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertTrue(rows("data", null).get(0).contains("app_open"));
        } finally {
            backend.stop();
            // Clearing the AppConfig singleton keeps the changed statUrl out of later tests.
            AppConfig.instance = null;
        }
    }
}
