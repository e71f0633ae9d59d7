/*
 * Keeps one SQLite helper per process for the event cache database and offers a read query over
 * it. The instance is built lazily with double-checked locking on the volatile field, so the
 * Context from the first call is the one kept. onCreate makes the cache table, keyed by a unique
 * date_id per event.
 */
package analytics.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventDatabaseHelper extends SQLiteOpenHelper {

    public static volatile EventDatabaseHelper instance;

    public EventDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
    }

    public static EventDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDatabaseHelper.class) {
                if (instance == null) {
                    instance = new EventDatabaseHelper(context, "galaxy_analysis.db", null, 1);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null instead of throwing when the database can't be opened or the query fails, so
     * callers must check for null and close the cursor.
     */
    public Cursor query(String tableName, String[] columns, String whereClause, String[] whereArgs) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getReadableDatabase();
            cursor = database.query(tableName, columns, whereClause, whereArgs, null, null, null);
        } catch (Exception ignored) {
        }

        return cursor;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because date_id is UNIQUE, inserting an already stored id fails rather than duplicating
        // the event.
        String sql = "CREATE TABLE IF NOT EXISTS galaxy_analysis_database" +
                " (" +
                "_id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "date_id TEXT UNIQUE," +
                "protocol_code TEXT," +
                "data TEXT," +
                "retry_num INTEGER," +
                "update_time INTEGER," +
                "cache_time INTEGER" +
                ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
