package scheduling;

import android.content.Context;

import persistence.UnlockHelper;

/** Events stored on the device, with their cache. */
public class LocalStore {
    public final Context context;
    public final UnlockHelper repository;
    public final LocalCache cache;

    public LocalStore(Context context, UnlockHelper repository, LocalCache cache) {
        this.context = context;
        this.repository = repository;
        this.cache = cache;
    }
}
