package database;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Tells observers which tables changed. */
public class InvalidationTracker {
    public final ObserverMap observerMap = new ObserverMap();

    /** Observers with their wrappers, iterated in the order they were added. */
    public static class ObserverMap extends LinkedHashMap<Observer, ObserverWrapper> implements Iterable<Map.Entry<Observer, ObserverWrapper>> {
        @Override
        public Iterator<Map.Entry<Observer, ObserverWrapper>> iterator() {
            return entrySet().iterator();
        }
    }

    /** Told the names of the tables that changed. */
    public abstract static class Observer {
        public abstract void onInvalidated(String[] tables);
    }

    /** Hands an observer the changed tables. */
    public static class ObserverWrapper {
        public Observer observer;

        public void notifyByTableNames(String[] tables) {
            observer.onInvalidated(tables);
        }
    }
}
