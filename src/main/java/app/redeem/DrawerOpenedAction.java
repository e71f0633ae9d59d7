/*
 * Runs an action once on the next opening of the host's drawer; it removes itself from the drawer
 * layout before running, so later openings don't repeat the action.
 */
package app.redeem;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerOpenedAction extends DrawerLayout.SimpleDrawerListener {
  public final Runnable action;
  public final HomeDrawerFragment host;

  public DrawerOpenedAction(HomeDrawerFragment host, Runnable action) {
    this.host = host;
    this.action = action;
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    host.drawerLayout.removeDrawerListener(this);
    action.run();
  }
}
