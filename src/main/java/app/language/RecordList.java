package app.language;

import app.config3.PreReward;
import app.reflect.TypeReference;

import java.util.List;

/**
 * A subclass keeps its generic supertype at runtime, so List<PreReward> stays readable here.
 */
public class RecordList extends TypeReference<List<PreReward>> {
	public RecordList(StringFormat format) {
	}
}
