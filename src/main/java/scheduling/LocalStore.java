package scheduling;

import android.content.Context;

import persistence.UnlockHelper;

/** Events stored on the device, with their cache. */
public class LocalStore {
    public LocalStore(Context context, UnlockHelper repository, LocalCache cache) {
    }
}
