package app.language;

import java.util.HashMap;

/**
 * The modules of the local value config by name.
 */
public class ModuleConfigStore {
    public final HashMap<String, ModuleConfig> configs = new HashMap<>();
}
