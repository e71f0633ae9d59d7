/*
 * Data holder for table tracking: a lock object, per-table trigger flags, a sync flag, an
 * initialized flag and a closeable statement.
 */
package database;

import java.io.Closeable;

public class TableChangeTracker {
    public final Object trackerLock = new Object();
    public ObservedTables observedTables;
    public boolean initialized;
    public Closeable cleanupStatement;

    public static class ObservedTables {
        public boolean[] triggerStates;
        public boolean needsSync;
    }
}
