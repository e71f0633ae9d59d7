/*
 * A config group: an id and its array of config items.
 */
package settings;

import beans.ConfigItem;

public class ConfigGroup {
    public String id;
    public ConfigItem[] items;
}
