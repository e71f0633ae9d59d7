package cache;

import java.util.Map;

/** The install attribution data (AppFilter's configJson) read once into a map. */
public class ConfigCache {
    public static Map<String, Object> values;
}
