/*
 * Takes a Context and a Config in its constructor but keeps neither of them.
 */
package app.settings;

import android.content.Context;

public class ContextBinding {
    public ContextBinding(Context context, Config config) {
    }
}
