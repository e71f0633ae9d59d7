/*
 * Plumbing for table-change notification. Observers are kept in an insertion-ordered map from each
 * observer to its wrapper, and that map can be iterated as entries. A wrapper forwards invalidated
 * table names straight to its observer.
 */
package database;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class InvalidationTracker {
    public final ObserverMap observerMap = new ObserverMap();

    public static class ObserverMap extends LinkedHashMap<Observer, ObserverWrapper> implements Iterable<Map.Entry<Observer, ObserverWrapper>> {
        @Override
        public Iterator<Map.Entry<Observer, ObserverWrapper>> iterator() {
            return entrySet().iterator();
        }
    }

    public abstract static class Observer {
        public abstract void onInvalidated(String[] tables);
    }

    public static class ObserverWrapper {
        public Observer observer;

        public void notifyByTableNames(String[] tables) {
            // observer must be set before a notification is sent; otherwise this line throws
            // NullPointerException.
            observer.onInvalidated(tables);
        }
    }
}
