/*
 * Maps names to ModuleConfig entries in one mutable, unsynchronized HashMap.
 */
package app.language;

import java.util.HashMap;

public class ModuleConfigStore {
    public final HashMap<String, ModuleConfig> configs = new HashMap<>();
}
