package database;

import java.io.Closeable;

/**
 * Tracks which database tables have observers, through triggers kept in sync with them.
 */
public class TableChangeTracker {
    public final Object trackerLock = new Object();
    public final ObservedTables observedTables;
    public boolean initialized;
    public Closeable cleanupStatement;

    public TableChangeTracker(int tableCount) {
        observedTables = new ObservedTables(tableCount);
    }

    public static class ObservedTables {
        public final boolean[] triggerStates;
        public boolean needsSync;

        public ObservedTables(int tableCount) {
            triggerStates = new boolean[tableCount];
        }
    }
}
