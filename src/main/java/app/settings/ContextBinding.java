package app.settings;

import android.content.Context;

/**
 * A context together with the settings it runs under.
 */
public class ContextBinding {
    public final Context context;
    public final Config config;

    public ContextBinding(Context context, Config config) {
        this.context = context;
        this.config = config;
    }
}
