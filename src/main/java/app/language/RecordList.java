/*
 * Subclasses Gson's TypeToken so the full type List<PreReward> is kept at runtime.
 */
package app.language;

import app.config3.PreReward;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecordList extends TypeToken<List<PreReward>> {
	public RecordList(RankingStore format) {
	}
}
