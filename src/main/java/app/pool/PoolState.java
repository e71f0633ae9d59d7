/*
 * Abstract state base whose Editor subtype holds a volatile in-pool flag.
 */
package app.pool;

public abstract class PoolState {
    public static class Editor extends PoolState {
        public volatile boolean inPool;
    }
}
