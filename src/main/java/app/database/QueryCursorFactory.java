/*
 * SQLiteDatabase cursor factory whose behaviour is picked by the type given at construction. Type
 * 0 hands cursor creation to a CursorFunction target. Any other value treats the target as a
 * QueryListener: the query is passed to it wrapped in a QueryWrapper, then a plain SQLiteCursor is
 * returned.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import intrinsics.KotlinIntrinsics;

import program.QueryWrapper;

import function.CursorFunction;

import query.QueryListener;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    /**
     * Picks the branch in newCursor; target must be of the matching type, or the cast there throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;
    public QueryCursorFactory(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        switch (this.type) {
            case 0:
                CursorFunction cursorFunction = (CursorFunction) this.target;
                KotlinIntrinsics.checkNotNullParameter(cursorFunction, "$tmp0");
                return (Cursor) cursorFunction.invoke(db, masterQuery, editTable, query);
            default:
                QueryListener queryListener = (QueryListener) this.target;
                KotlinIntrinsics.checkNotNullParameter(queryListener, "$query");
                KotlinIntrinsics.checkNotNull(query);
                queryListener.onQuery(new QueryWrapper(query));
                return new SQLiteCursor(masterQuery, editTable, query);
        }
    }
}
