package function;

/** Builds a cursor from the database, driver, table and query. */
public interface CursorFunction {
    Object invoke(Object db, Object masterQuery, Object editTable, Object query);
}
