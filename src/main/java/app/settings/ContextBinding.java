package app.settings;

import android.content.Context;

/**
 * A context together with the settings it runs under.
 */
public class ContextBinding {
    public ContextBinding(Context context, Config config) {
    }
}
