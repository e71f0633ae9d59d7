package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** Saved in shared preferences under {@code queueName}, each item followed by the separator. */
public class SharedPreferencesQueue {
    public final ArrayDeque<String> internalQueue = new ArrayDeque<>();
    public SharedPreferences sharedPreferences;
    public String queueName;
    public String itemSeparator;
}
