/*
 * Constructed from an SQLiteQuery; it stores no state.
 */
package program;

import android.database.sqlite.SQLiteQuery;

public class QueryWrapper {
    public QueryWrapper(SQLiteQuery query) {
    }
}
