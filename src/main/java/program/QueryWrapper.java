package program;

import android.database.sqlite.SQLiteQuery;

/** A compiled query, as a query listener sees it. */
public class QueryWrapper {
    public QueryWrapper(SQLiteQuery query) {
    }
}
