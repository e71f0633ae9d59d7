package app.json;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type of a JSON object read as a map of its keys to values.
 */
public class MapTypeToken extends TypeToken<Map<String, Object>> {
}
