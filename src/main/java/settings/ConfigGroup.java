package settings;

import beans.ConfigItem;

/**
 * One group of the remote config answer: its id and its key/value items.
 */
public class ConfigGroup {
    public String id;
    public ConfigItem[] items;
}
