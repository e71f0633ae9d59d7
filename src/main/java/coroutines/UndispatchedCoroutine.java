package coroutines;

public class UndispatchedCoroutine {
    /** Whether the thread context is to be restored now; this completion keeps none to restore later. */
    public boolean clearThreadContext() {
        return true;
    }
}
