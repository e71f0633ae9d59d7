/*
 * Holds one shared ConfigHolder, created when the class loads.
 */
package remoteconfig;

public class ConfigProvider {
    public static final ConfigHolder configHolder = new ConfigHolder();
}
