/*
 * Callback invoked with a database, a master query, an edit table and a query, returning any
 * result.
 */
package function;

public interface CursorFunction {
    Object invoke(Object db, Object masterQuery, Object editTable, Object query);
}
