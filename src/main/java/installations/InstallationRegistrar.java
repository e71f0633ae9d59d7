package installations;

/** The app has no installations service, so there is nothing to register with. */
public class InstallationRegistrar {
    public void registerOrRefresh(boolean forceRefresh) {
    }
}
