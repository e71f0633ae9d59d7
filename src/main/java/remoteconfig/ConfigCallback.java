package remoteconfig;

/**
 * Supplies the remote config's current value.
 */
public interface ConfigCallback {
    Object loadConfig();
}
