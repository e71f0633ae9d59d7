/*
 * Adds a fragment to a container in one committed transaction. The fragment is tagged with its
 * simple class name, capped at the given lifecycle state, and optionally made the primary
 * navigation fragment.
 */
package app.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import base.BaseFragment;

public class FragmentUtils {
    public static void addFragment(FragmentManager manager, int containerId, BaseFragment fragment,
                                   Lifecycle.State maxState, boolean primary) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        transaction.setMaxLifecycle(fragment, maxState);
        if (primary) {
            transaction.setPrimaryNavigationFragment(fragment);
        }
        // commit() is asynchronous: the fragment attaches when the manager next runs pending
        // transactions, and commit throws if the manager's state is already saved.
        transaction.commit();
    }
}
