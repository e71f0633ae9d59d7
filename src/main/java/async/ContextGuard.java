package async;

public class ContextGuard {
    /** Whether the context state is to be restored now; this guard keeps none to restore later. */
    public boolean clearThreadContext() {
        return true;
    }
}
