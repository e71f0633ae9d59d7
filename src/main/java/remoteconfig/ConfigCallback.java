/*
 * Loads and returns a config object of unspecified type.
 */
package remoteconfig;

public interface ConfigCallback {
    Object loadConfig();
}
