/*
 * Holds an InvalidationTracker reference; ClientObserver is an abstract tracker observer.
 */
package database;

public class InvalidationClient {
    public InvalidationTracker tracker;

    public abstract static class ClientObserver extends InvalidationTracker.Observer {
    }
}
