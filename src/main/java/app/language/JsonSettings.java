/*
 * Settings backed by one ModuleConfig. The constructor loads the saved RewardProgress stored under
 * the config's name and, when config.extraJson is set, stores it as JSON text. getJson returns
 * that text. reset clears the counter only when the type matches, then saves the state.
 */
package app.language;

import app.view.TimeUtil;
import app.config3.ModuleConfig;
import app.config3.RewardProgress;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class JsonSettings implements Settings {
	public RewardProgress state;
	public ModuleConfig config;

	public JsonSettings(ModuleConfig config) {
		new ArrayList<>();
		this.config = config;
		this.state = (RewardProgress) TimeUtil.loadObject(config.name, RewardProgress.class);
		state.name = this.config.name;
		if (config.extraJson != null) {
			JsonElement gson = (JsonObject) new GsonBuilder().create().toJsonTree(config.extraJson);
			gson.toString();
			if (this.config.extraJson != null) {
				state.extraJson = gson.toString();
			}
		}
	}

	@Override
	public String getJson() {
		return state.extraJson;
	}

	@Override
	public void reset(int type) {
		// The state is saved on every call, even when the type does not match and nothing changed.
		if (config.lifeType == type) {
			state.currentTimes = 0;
		}
		TimeUtil.saveObject(this.config.name, state);
	}
}
