/*
 * Constructed from a context, a repository and a cache; it stores none of them.
 */
package scheduling;

import android.content.Context;

import persistence.UnlockHelper;

public class LocalStore {
    public LocalStore(Context context, UnlockHelper repository, LocalCache cache) {
    }
}
