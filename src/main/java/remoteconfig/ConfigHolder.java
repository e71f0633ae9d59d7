package remoteconfig;

/**
 * Holds the fetched remote config.
 */
public class ConfigHolder {
}
