package app.pool;

/** Whether a pooled object is in its pool. */
public abstract class PoolState {
    /** The state an object keeps; FactoryPools sets inPool on acquire and release. */
    public static class Editor extends PoolState {
        public volatile boolean inPool;
    }
}
