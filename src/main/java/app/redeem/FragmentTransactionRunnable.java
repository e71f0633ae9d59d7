/*
 * Swaps which child of a drawer host is the primary navigation fragment and caps the menu's
 * lifecycle, based on the mode given at construction. Mode 0 follows an opened drawer: the menu
 * becomes primary and may reach RESUMED. Any other mode follows a closed drawer: the content
 * becomes primary and the menu is held at STARTED.
 */
package app.redeem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import base.BaseFragment;

public final class FragmentTransactionRunnable implements Runnable {
  public final int mode;
  public final HomeDrawerFragment owner;

  public FragmentTransactionRunnable(HomeDrawerFragment fragment, int mode) {
    this.mode = mode;
    this.owner = fragment;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        HomeDrawerFragment host = owner;
        String key = HomeDrawerFragment.DRAWER_WIDTH_KEY;

        Fragment menu = host.getMenuFragment();
        BaseFragment content = host.getContentFragment();
        // Both children must be found, and the getters return null while the host is not added, so
        // in that case nothing is committed.
        if (menu != null && content != null) {
          FragmentManager manager = host.getChildFragmentManager();
          FragmentTransaction transaction = manager.beginTransaction();
          transaction.setPrimaryNavigationFragment(menu);
          transaction.setMaxLifecycle(menu, Lifecycle.State.RESUMED);
          transaction.commit();
          // requireView throws if the menu has no view yet; a clickable view takes the taps that
          // land on it.
          menu.requireView().setClickable(true);
        }

        return;
      }
      default: {
        HomeDrawerFragment host = owner;
        String key = HomeDrawerFragment.DRAWER_WIDTH_KEY;

        BaseFragment menu = host.getMenuFragment();
        BaseFragment content = host.getContentFragment();
        if (menu != null) {
          if (content != null) {
            FragmentManager manager = host.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setPrimaryNavigationFragment(content);
            transaction.setMaxLifecycle(menu, Lifecycle.State.STARTED);
            transaction.commit();
          }
        }
      }
    }
  }
}
