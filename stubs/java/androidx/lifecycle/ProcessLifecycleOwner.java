// Stand-in for androidx.lifecycle:lifecycle-process (ProcessLifecycleOwner).
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    int startedCounter;
    int resumedCounter;
    boolean pauseSent = true;
    boolean stopSent = true;
    /**
     * Never moved from INITIALIZED here; the library's follows the app's activities.
     */
    final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
