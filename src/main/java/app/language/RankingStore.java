/*
 * Keeps running score totals per key across restarts as JSON in PrefsStore. The constructor reads
 * the saved map or starts empty, and applyRankings adds each ranking's ratio to its key and
 * rewrites the whole map.
 */
package app.language;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config3.AverageStats;
import app.config3.ValueConfig;
import app.config3.WeightConfig;
import prefs.PrefsStore;

/** The user's balances: one score per currency type and level, under keys "type_level". */
public class RankingStore {
    public static final String scoresKey = "ranking_scores";

    public static class ExchangeRate {
        public double rate = 1;
        public String currency = "";
    }

    public Map<String, Double> scores;
    public ValueConfig config;
    public ExchangeRate exchangeRate = new ExchangeRate();
    /** The rankings applied last, read back as pre-rewards. */
    public Object savedJson;
    /** Config parts that wait to replace the current ones after the next rankings. */
    public LinkedHashMap<Integer, List<AverageStats>> pendingLevels;
    public WeightConfig[] pendingWeights;

    public RankingStore(ValueConfig config) {
        // A null config is replaced by a default one, so config is never null.
        this.config = config != null ? config : new ValueConfig();
        String saved = PrefsStore.getString(scoresKey, null);
        Map<String, Double> map = saved == null ? null
                : new Gson().<Map<String, Double>>fromJson(saved, new TypeToken<HashMap<String, Double>>() {}.getType());
        scores = map != null ? map : new HashMap<String, Double>();
    }

    public synchronized void applyRankings(List<Ranking> rankings) {
        for (Ranking ranking : rankings) {
            // Example: priority 2 and level 3 give key "2_3"; a stored 1.5 plus a ratio of 0.5
            // becomes 2.0, and a missing key starts from 0.
            String key = ranking.priority + "_" + ranking.level;
            Double old = scores.get(key);
            scores.put(key, (old == null ? 0 : old) + ranking.ratio);
        }
        // A copy, so later changes to the caller's list leave the applied rankings as they were.
        savedJson = new ArrayList<>(rankings);
        PrefsStore.putString(scoresKey, new Gson().toJson(scores));
    }
}
