/*
 * init parses a JSON config once and publishes two static stores. The first is a module store that
 * maps each module name to its extra JSON, serialized again as a string. The second is a ranking
 * store built from the value config. Empty or null input still installs an empty module store,
 * plus a ranking store given null.
 */
package coroutines;

import android.text.TextUtils;

import app.config3.ConfigRoot;
import app.language.ModuleConfig;
import app.language.ModuleConfigStore;
import app.language.RankingStore;

import com.google.gson.Gson;

public class ConfigRegistry {
    public static ModuleConfigStore store;
    public static RankingStore rankingStore;

    public static void init(String json) {
        Gson gson = new Gson();
        ConfigRoot root = TextUtils.isEmpty(json) ? null : gson.fromJson(json, ConfigRoot.class);
        ModuleConfigStore modules = new ModuleConfigStore();
        if (root != null && root.moduleConfigs != null) {
            for (app.config3.ModuleConfig module : root.moduleConfigs) {
                String content = module.extraJson == null ? null : gson.toJson(module.extraJson);
                modules.configs.put(module.name, new ModuleConfig(module.name, content));
            }
        }
        store = modules;
        rankingStore = new RankingStore(root == null ? null : root.valueConfig);
    }
}
