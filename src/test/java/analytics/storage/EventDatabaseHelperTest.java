package analytics.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventDatabaseHelperTest {

    @Test
    public void cachesEventsAndReadsThemBackByProtocol() {
        EventDatabaseHelper.instance = null;
        EventDatabaseHelper helper = EventDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(helper == EventDatabaseHelper.getInstance(null));
        for (int i = 0; i < 3; i++) {
            ContentValues values = new ContentValues();
            values.put("date_id", "id" + i);
            values.put("protocol_code", i < 2 ? "90-5" : "90-6");
            values.put("data", "{\"event\":" + i + "}");
            values.put("retry_num", 1);
            values.put("cache_time", 1000L + i);
            helper.getWritableDatabase().insert("galaxy_analysis_database", "date_id", values);
        }
        Cursor cursor = helper.query2("galaxy_analysis_database", new String[]{"date_id", "data"},
                "protocol_code=?", new String[]{"90-5"});
        assertEquals(2, cursor.getCount());
        cursor.close();

        ContentValues duplicate = new ContentValues();
        duplicate.put("date_id", "id0");
        assertEquals(-1L, helper.getWritableDatabase().insert("galaxy_analysis_database", "date_id", duplicate));

        assertNull(helper.query2("no_such_table", null, null, null));
        EventDatabaseHelper.instance = null;
    }
}
