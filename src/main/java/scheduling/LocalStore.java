/*
 * A constructor taking a context, repository and cache that stores nothing.
 */
package scheduling;

import android.content.Context;

import persistence.Repository;

public class LocalStore {
    public LocalStore(Context context, Repository repository, LocalCache cache) {
    }
}
