package database;

/** A client of another process's invalidation tracker. */
public class InvalidationClient {
    public InvalidationTracker tracker;

    /** The client's own observer, which the tracker does not notify of the client's changes. */
    public abstract static class ClientObserver extends InvalidationTracker.Observer {
    }
}
