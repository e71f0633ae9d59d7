/*
 * An empty class with no fields or methods.
 */
package remoteconfig;

public class ConfigHolder {
}
