package installations;

/**
 * Registers this installation with the installations service, which this app does not have,
 * so there is nothing to register with.
 */
public class InstallationRegistrar {
    public static final Object lock = new Object();

    public void registerOrRefresh(boolean forceRefresh) {
    }
}
