package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings saved in shared preferences under {@code queueName}, each item followed by the separator.
 */
public class SharedPreferencesQueue {
    public final ArrayDeque<String> internalQueue = new ArrayDeque<>();
    public final SharedPreferences sharedPreferences;
    public final String queueName;
    public final String itemSeparator;

    public SharedPreferencesQueue(SharedPreferences sharedPreferences, String queueName, String itemSeparator) {
        this.sharedPreferences = sharedPreferences;
        this.queueName = queueName;
        this.itemSeparator = itemSeparator;
    }
}
